/*
 * Each test writes a map file in setUp, then builds a fresh MapWord for one normalization and
 * compares the label sets of a four-token sentence.
 */
package test;

import feature.MapWord;
import feature.MapWord.Normalization;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import junit.framework.TestCase;

/**
 * Tests MapWord's labels from a map file under NORMAL, HARMONIC and no normalization.
 */
public class MapWordTest extends TestCase {

	private String file = null;

	@Override
	protected void setUp() throws Exception {
		file = Files.write(Files.createTempFile("map", ".txt"), "APEH\t1\nBudapest\t5.5\n\nitt\t10\n".getBytes(StandardCharsets.UTF_8)).toString();
		new File(file).deleteOnExit();
	}

	private String process(Normalization normalization) {
		// The "." token is absent from the map, so it gets an empty set.
		return new MapWord("m", false, true, 0, false, file, "UTF-8", "\t", normalization).process("apeh Budapest itt .".split(" ")).toString();
	}

	public void testCase() {
		// With values 1 to 10 over ten classes, 5.5 lands in (5.5-1)/9*10 = 5.
		assertEquals("[[MapWord-m-0.0], [MapWord-m-5.0], [MapWord-m-9.0], []]", process(Normalization.NORMAL));
	}

	public void testNormalizations() {
		// The negated inverses -1, -0.18 and -0.1 put 5.5 near the top, in class 9.
		assertEquals("[[MapWord-m-0.0], [MapWord-m-9.0], [MapWord-m-9.0], []]", process(Normalization.HARMONIC));
		assertEquals("[[MapWord-m-1.0], [MapWord-m-5.5], [MapWord-m-10.0], []]", process(null));
	}
}
