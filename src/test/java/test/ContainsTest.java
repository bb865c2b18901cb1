package test;

import feature.Contains;
import feature.Feature;

import junit.framework.TestCase;

/**
 * Tests that Contains finds the sequence in a token, ignoring case.
 */
public class ContainsTest extends TestCase {

	public void testCase() {
		Feature feature = null;
		feature = new Contains("c", false, 0, true, "ap");
		// Both "APEH" and "Budapest" hold "ap" once case is ignored.
		assertEquals("[[Contains-c], [Contains-c], [Contains-c-FALSE]]", feature.process("APEH Budapest itt".split(" ")).toString());
	}
}
