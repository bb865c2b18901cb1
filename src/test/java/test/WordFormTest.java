package test;

import feature.Feature;
import feature.WordForm;

import junit.framework.TestCase;

/**
 * Tests that WordForm gives the lower-cased word and an empty set for punctuation.
 */
public class WordFormTest extends TestCase {

	public void testCase() {
		Feature feature = null;
		feature = new WordForm("w", false, 0);
		// "10%" holds digits, so it is not all punctuation. "," "..." and "%" give empty sets.
		assertEquals("[[WordForm-w-apeh], [], [WordForm-w-itt], [WordForm-w-10%], [], []]", feature.process("APEH , itt 10% ... %".split(" ")).toString());
	}
}
