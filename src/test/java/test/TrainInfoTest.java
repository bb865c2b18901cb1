package test;

import feature.Feature;
import feature.MapWord;
import feature.TrainInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import junit.framework.TestCase;

/**
 * Tests TrainInfo built as its main builds it, then its minimum occurrence and frequency, its
 * dropping of "O", its form and label columns and its raw counts.
 */
public class TrainInfoTest extends TestCase {

	public void testCase() {
		Feature feature = null;
		// Reads its data from a path relative to the working directory.
		feature = new TrainInfo("simple", false, true, 3, false, "./data/hvg.conll.train", "utf-8", " ", 0, 1, 10, MapWord.Normalization.NORMAL, 2, 0.5);
		assertEquals("[[TrainInfo-simple-2.0], [TrainInfo-simple-2.0], [TrainInfo-simple-5.0], [TrainInfo-simple-5.0, TrainInfo-simple-B-ORG], [], [TrainInfo-simple-0.0], [TrainInfo-simple-0.0], [TrainInfo-simple-9.0]]",
				feature.process("Ez itt az APEH mondat, ami példa .".split(" ")).toString());
	}

	/**
	 * The label is in the third column, and the last sentence has no blank line after it. With no
	 * normalization the raw counts are used.
	 */
	public void testLabelRules() throws Exception {
		Path file = null;
		// Counts are Budapest 3, Pécs 2, van 2, ez 1. The double blank line adds no empty
		// sentence.
		file = Files.write(Files.createTempFile("train", ".txt"), "Budapest N B-LOC\nBudapest N B-LOC\nBudapest N O\n\nPécs N B-LOC\nPécs N O\n\n\nvan V O\nvan V O\nez P B-PER".getBytes(StandardCharsets.UTF_8));
		file.toFile().deleteOnExit();
		Feature feature = null;
		feature = new TrainInfo("t", false, true, 0, false, file.toString(), "UTF-8", " ", 0, 2, 10, MapWord.Normalization.NORMAL, 2, 0.5);
		// Counts 1 to 3 give classes 0, 5 and 9. Only Budapest has a label, B-LOC, at least twice,
		// with 2 of 3 over 0.5. Pécs and ez have theirs once, and van has only "O".
		assertEquals("[[TrainInfo-t-9.0, TrainInfo-t-B-LOC], [TrainInfo-t-5.0], [TrainInfo-t-5.0], [TrainInfo-t-0.0]]",
				feature.process("budapest Pécs van ez".split(" ")).toString());
		feature = new TrainInfo("t", false, true, 0, false, file.toString(), "UTF-8", " ", 0, 2, 10, null, 2, 0.5);
		// The raw counts 3, 2, 2 and 1.
		assertEquals("[[TrainInfo-t-3.0, TrainInfo-t-B-LOC], [TrainInfo-t-2.0], [TrainInfo-t-2.0], [TrainInfo-t-1.0]]",
				feature.process("budapest Pécs van ez".split(" ")).toString());
	}
}
