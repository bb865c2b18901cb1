package test;

import feature.Feature;
import feature.RegExp;

import junit.framework.TestCase;

/**
 * Tests that RegExp labels a whole-token match, ignoring case, and gives the false label otherwise.
 */
public class RegExpTest extends TestCase {

	public void testCase() {
		Feature feature = null;
		feature = new RegExp("r", false, false, 0, true, "[a-z]+");
		// "123a" fails because the pattern must cover the whole token. The label keeps the token's
		// own case.
		assertEquals("[[RegExp-r-APEH], [RegExp-r-FALSE]]", feature.process("APEH 123a".split(" ")).toString());
	}
}
