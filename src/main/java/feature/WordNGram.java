/*
 * Builds, for each token, a set of word n-gram features: the token itself plus its left and right
 * contexts of up to n-1 neighbours, lowercased unless case sensitive. The result holds one set per
 * token, in sentence order.
 */
package feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class WordNGram extends Feature {

	private static final long serialVersionUID = -2645181584535086068L;
	
	private int n = 1;
	private boolean useBagOfWords = true;
	
	/**
	 * Create a new WordNGram feature with the given parameters.
	 */
	public WordNGram(String name, boolean isCaseSensitive, boolean isCompact,
			int windowSize, boolean addFalseFeatureValues, int n,
			boolean useBagOfWords) {
		super(name, isCaseSensitive, isCompact, windowSize, addFalseFeatureValues);
		this.setN(n);
		this.setUseBagOfWords(useBagOfWords);
	}

	@Override
	public List<Set<String>> process(String[] sentence) {
		List<Set<String>> features = null;
		features = new ArrayList<Set<String>>();
		
		Set<String> values = null;
		
		String tempWord = null;
		
		String before = null;
		String after = null;
		
		for (int i = 0; i < sentence.length; i++) {
			values = new TreeSet<String>();
			tempWord = (isCaseSensitive()) ? sentence[i] : sentence[i].toLowerCase();
			values.add(getFeatureValue()+"-"+tempWord);			
			before = tempWord;
			after = tempWord;
			// The left and right contexts grow independently, each only while it stays inside the
			// sentence; with n of 1 or less, only the unigram is added. Example with n=3, sentence
			// A b c, case-insensitive, i=1: the unigram is b, j=1 adds a|b and b|c, and j=2 adds
			// nothing because both neighbours fall outside.
			for (int j = 1; j < getN(); j++) {			
				if (i-j >= 0) {
					tempWord = (isCaseSensitive()) ? sentence[i-j] : sentence[i-j].toLowerCase();
					before = tempWord+"|"+before;
					// With bag of words, left and right contexts get the same prefix, so they are
					// not told apart by side.
					values.add(this.getClass().getSimpleName()+"-"+getName()+(isUseBagOfWords() ? "-" : "-BEFORE-")+before);
				}
				if (i+j < sentence.length) {
					tempWord = (isCaseSensitive()) ? sentence[i+j] : sentence[i+j].toLowerCase();
					after += ("|"+tempWord);
					values.add(this.getClass().getSimpleName()+"-"+getName()+(isUseBagOfWords() ? "-" : "-AFTER-")+after);
				}					
			}
			features.add(values);
		}
		return features;
	}

	/**
	 * Return the n.
	 * @return the n
	 */
	public int getN() {
		return n;
	}

	/**
	 * Set the n.
	 * @param n the n to set
	 */
	public void setN(int n) {
		this.n = n;
	}

	/**
	 * Return the useBagOfWords.
	 * @return the useBagOfWords
	 */
	public boolean isUseBagOfWords() {
		return useBagOfWords;
	}

	/**
	 * Set the useBagOfWords.
	 * @param useBagOfWords the useBagOfWords to set
	 */
	public void setUseBagOfWords(boolean useBagOfWords) {
		this.useBagOfWords = useBagOfWords;
	}
}
