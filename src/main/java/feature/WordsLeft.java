/*
 * Gives each token one feature that counts the tokens to its right in the sentence.
 */
package feature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class WordsLeft extends Feature implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public WordsLeft(String name, int windowSize) {
		super(name, false, false, windowSize, false);		
	}
	
	@Override
	public List<Set<String>> process(String[] sentence) {
		List<Set<String>> features = null;
		features = new ArrayList<Set<String>>();
		
		Set<String> values = null;
		
		for (int i = 0; i < sentence.length; i++) {
			values = new TreeSet<String>();					
			// For a sentence of 4 tokens the values run 3, 2, 1, 0, so the last token gets 0.
			values.add(getFeatureValue()+"-"+(sentence.length-i-1));		
			features.add(values);
		}	
		return features;
	}

}
