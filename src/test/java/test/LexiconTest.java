package test;

import feature.Feature;
import feature.Lexicon;

import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import junit.framework.TestCase;

/**
 * Tests that Lexicon marks every token of a phrase matched ignoring case, matches no phrase past the
 * sentence's end, and fails to build from a missing file.
 */
public class LexiconTest extends TestCase {

	private Feature feature = null;

	@Override
	protected void setUp() throws Exception {
		Path file = null;
		// The blank line is skipped. "new york" shares the case-insensitive key "new" with "New
		// York City".
		file = Files.write(Files.createTempFile("lexicon", ".txt"), "Budapest\nNew York City\n\nnew york\n".getBytes(StandardCharsets.UTF_8));
		file.toFile().deleteOnExit();
		feature = new Lexicon("l", false, false, 0, false, file.toString(), "UTF-8");
	}

	public void testCase() {
		// Each token of a matched phrase is labelled with the whole phrase, lower-cased and joined
		// by "-". Overlapping phrases mark a token twice.
		assertEquals("[[], [Lexicon-l-new-york, Lexicon-l-new-york-city], [Lexicon-l-new-york, Lexicon-l-new-york-city], [Lexicon-l-new-york-city], [], [Lexicon-l-budapest]]",
				feature.process("a new York city és budapest".split(" ")).toString());
	}

	public void testPhrasePastEnd() {
		// "New" alone matches nothing, since both of its phrases need more tokens.
		assertEquals("[[], []]", feature.process("a New".split(" ")).toString());
	}

	public void testMissingFile() {
		try {
			new Lexicon("l", false, false, 0, false, "no/such/lexicon.txt", "UTF-8");
			fail();
		} catch (UncheckedIOException e) {
			assertTrue(e.getMessage().contains("no/such/lexicon.txt"));
		}
	}
}
