package util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Static helpers of the features: token case and punctuation tests, lexicon and map readers, and
 * the distributions that bucket map values into classes.
 */
public class Util {

	/**
	 * Needs at least one letter and no upper-case one, so "123" is neither lower nor upper case,
	 * while "10a" is lower case.
	 */
	public static boolean isLowerCase(String token) {

		return token.chars().anyMatch(Character::isLetter) && token.chars().noneMatch(Character::isUpperCase);
	}

	public static boolean isUpperCase(String token) {

		return token.chars().anyMatch(Character::isLetter) && token.chars().noneMatch(Character::isLowerCase);
	}

	public static boolean isCapitalized(String token) {

		// Looks only at the first character, so an all-upper token such as "APEH" is capitalized
		// as well.
		return !token.isEmpty() && Character.isUpperCase(token.charAt(0));
	}

	/**
	 * True for a token made only of punctuation or symbol characters, e.g. ".", "..." or "%".
	 */
	public static boolean isPunctuation(String token) {

		// The whole token must match and the + needs one character, so the empty string is no
		// punctuation.
		return token.matches("[\\p{P}\\p{S}]+");
	}

	/**
	 * Reads all lines of the file; an unreadable file is thrown back unchecked, naming the file.
	 */
	public static List<String> readLines(String file, String encoding) {

		try {
			return Files.readAllLines(Paths.get(file), Charset.forName(encoding));
		} catch (IOException e) {
			throw new UncheckedIOException("cannot read " + file, e);
		}
	}

	/**
	 * Maps the first token of each phrase (a line) to the remaining tokens of every phrase
	 * starting with it; keys ignore case when not case-sensitive.
	 */
	public static Map<String, Set<List<String>>> readLexicon(String file, String encoding, boolean isCaseSensitive) {

		Map<String, Set<List<String>>> lexicon = null;

		if(isCaseSensitive) lexicon = new TreeMap<String, Set<List<String>>>();
		else lexicon = new TreeMap<String, Set<List<String>>>(String.CASE_INSENSITIVE_ORDER);

		String[] tokens = null;

		for(String line : readLines(file, encoding)) {

			if(line.trim().isEmpty()) continue;

			tokens = line.trim().split("\\s+");

			// A one-token line stores an empty remainder. Without case-sensitivity "New" and "new"
			// share one key.
			if(!lexicon.containsKey(tokens[0])) lexicon.put(tokens[0], new HashSet<List<String>>());

			// The copy keeps the stored phrase apart from the split array. Duplicate phrases
			// collapse in the set.
			lexicon.get(tokens[0]).add(new ArrayList<String>(Arrays.asList(tokens).subList(1, tokens.length)));
		}

		return lexicon;
	}

	/**
	 * True when the phrase's tokens stand in tokens from index on.
	 */
	public static boolean suit(String[] tokens, List<String> phrase, int index, boolean isCaseSensitive) {

		// A phrase running past the sentence's end never matches.
		if(index + phrase.size() > tokens.length) return false;

		for(int i = 0; i < phrase.size(); i++) {

			if(isCaseSensitive && !tokens[index + i].equals(phrase.get(i))) return false;
			if(!isCaseSensitive && !tokens[index + i].equalsIgnoreCase(phrase.get(i))) return false;
		}

		return true;
	}

	public static String listAsString(List<String> list, String separator) {

		return String.join(separator, list);
	}

	/**
	 * Reads one "key separator number" entry a line; keys ignore case when not case-sensitive.
	 */
	public static Map<String, Double> readMap(String file, String encoding, String separator, boolean isCaseSensitive) {

		Map<String, Double> map = null;

		if(isCaseSensitive) map = new TreeMap<String, Double>();
		else map = new TreeMap<String, Double>(String.CASE_INSENSITIVE_ORDER);

		int index = 0;

		for(String line : readLines(file, encoding)) {

			if(line.trim().isEmpty()) continue;

			// Each non-blank line must hold the separator. The key is everything before its first
			// occurrence, untrimmed, and a later equal key overwrites.
			index = line.indexOf(separator);
			map.put(line.substring(0, index), Double.parseDouble(line.substring(index + separator.length()).trim()));
		}

		return map;
	}

	/**
	 * Puts each key in a class 0..n-1 by equal-width steps from the smallest to the largest value.
	 */
	public static Map<String, Integer> distribution(Map<String, Double> map, int n) {

		Map<String, Integer> distribution = null;

		distribution = new HashMap<String, Integer>();

		double min = Double.MAX_VALUE;
		// Negated MAX_VALUE is the lowest double, unlike MIN_VALUE, which is positive.
		double max = -Double.MAX_VALUE;

		for(double value : map.values()) {

			min = Math.min(min, value);
			max = Math.max(max, value);
		}

		for(Map.Entry<String, Double> entry : map.entrySet()) {

			// All-equal values would divide by zero, so every key gets class 0.
			if(max == min) distribution.put(entry.getKey(), 0);
			else distribution.put(entry.getKey(), Math.min(n - 1, (int) ((entry.getValue() - min) / (max - min) * n)));
		}

		return distribution;
	}

	/**
	 * As distribution, but in equal-width steps of 1/value, so low values spread over more classes.
	 */
	public static Map<String, Integer> harmonicDistribution(Map<String, Double> map, int n) {

		Map<String, Double> inverses = null;

		inverses = new HashMap<String, Double>();

		// The negated inverse keeps the order of the values, so a larger value gets no lower class.
		for(Map.Entry<String, Double> entry : map.entrySet()) inverses.put(entry.getKey(), -1.0 / entry.getValue());

		// For 1, 5.5 and 10 the inverses are -1, about -0.18 and -0.1, giving classes 0, 9 and 9.
		return distribution(inverses, n);
	}
}
