package test;

import feature.Feature;
import feature.WordNGram;

import junit.framework.TestCase;

/**
 * Tests that WordNGram gives each word with the n-grams before and after it, clipped at the edges.
 */
public class WordNGramTest extends TestCase {

	public void testCase() {
		Feature feature = null;
		feature = new WordNGram("n", false, false, 0, false, 2, false);
		// The first word has no BEFORE n-gram and the last no AFTER. N-grams are lower-cased and
		// joined by "|".
		assertEquals("[[WordNGram-n-AFTER-ez|itt, WordNGram-n-ez], [WordNGram-n-AFTER-itt|van, WordNGram-n-BEFORE-ez|itt, WordNGram-n-itt], [WordNGram-n-BEFORE-itt|van, WordNGram-n-van]]",
				feature.process("Ez itt van".split(" ")).toString());
	}
}
