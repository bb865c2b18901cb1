package test;

import feature.Case;
import feature.Feature;

import junit.framework.TestCase;

/**
 * Tests that Case labels lower, upper and capitalized tokens, and a token of no case with the false label.
 */
public class CaseTest extends TestCase {

	public void testCase() {
		Feature feature = null;
		feature = new Case("c", 0, true);
		// "APEH" gets upper, not capitalized. "123" has no letter, so it gets the false label.
		assertEquals("[[Case-c-capitalized], [Case-c-lower], [Case-c-upper], [Case-c-FALSE]]", feature.process("Ez itt APEH 123".split(" ")).toString());
	}
}
