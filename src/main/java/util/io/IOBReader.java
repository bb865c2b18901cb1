package util.io;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import util.Util;

/**
 * Reads a labelled IOB file: one token a line, its columns split on the separator, and a blank
 * line after each sentence.
 */
public class IOBReader {

	public static List<List<String[]>> readIOB(String file, String encoding, String separator) {

		List<List<String[]>> sentences = null;
		List<String[]> sentence = null;

		sentences = new ArrayList<List<String[]>>();
		sentence = new ArrayList<String[]>();

		for(String line : Util.readLines(file, encoding)) {

			// Blank or whitespace-only lines end a sentence. Repeated blank lines add no empty
			// sentence.
			if(!line.trim().isEmpty()) {

				// Quoted, so the separator is taken literally, not as a regular expression.
				sentence.add(line.split(Pattern.quote(separator)));
			}
			else if(!sentence.isEmpty()) {

				sentences.add(sentence);
				sentence = new ArrayList<String[]>();
			}
		}

		// The last sentence counts without a blank line after it.
		if(!sentence.isEmpty()) sentences.add(sentence);

		return sentences;
	}
}
