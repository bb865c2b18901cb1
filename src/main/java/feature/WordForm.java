/*
 * Maps each token of a sentence to a set holding one word-form feature: the trimmed token,
 * prefixed by the feature value and lowercased unless the feature is case sensitive.
 */
package feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import util.Util;

public class WordForm extends Feature {
	
	private static final long serialVersionUID = 5522986308966737862L;
	
	/**
	 * Create a new WordForm feature with the given parameters.
	 */
	public WordForm(String name, boolean isCaseSensitive, int windowSize) {
		super(name, isCaseSensitive, false, windowSize, false);
	}

	@Override
	public List<Set<String>> process(String[] sentence) {
		List<Set<String>> features = null;
		features = new ArrayList<Set<String>>();
		
		Set<String> values = null;
		
		for (String token : sentence) {
			values = new TreeSet<String>();
			token = token.trim();
			// Tokens that Util.isPunctuation accepts still get a set, left empty, so the list
			// keeps one set per token.
			if (!Util.isPunctuation(token)) {
				if (!isCaseSensitive()) {
					token = token.toLowerCase().trim();
				}
				values.add(getFeatureValue() + "-"+ token);
			}
			features.add(values);
		}
		return features;
	}
}
