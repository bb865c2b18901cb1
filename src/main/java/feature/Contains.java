/*
 * Labels each token that contains the configured sequence as a substring with the feature value,
 * giving one set per token. When false values are enabled, other tokens get the false label
 * instead. The constructor always sets compact, so the label never carries the token itself.
 */
package feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Class Contains check if token contains a given sequence.
 * If yes then feature label (feature value) will be Contains-name.
 * 
 */
public class Contains extends Feature {
	
	private static final long serialVersionUID = -9132503234917783457L;

	/**
	 * Must be non-null, since String.contains throws on null for every token.
	 */
	private String sequence = null;
	
	public Contains(String name, boolean isCaseSensitive, int windowSize, boolean addFalseFeatureValues, String sequence) {
		
		super(name, isCaseSensitive, true, windowSize, addFalseFeatureValues);
		
		this.setSequence(sequence);
	}

	@Override
	public List<Set<String>> process(String[] sentence) {
		
		List<Set<String>> features = null;
		
		features = new ArrayList<Set<String>>();
		
		Set<String> values = null;
		
		boolean isContains = false;
		
		for(String token : sentence) {
			
			values = new TreeSet<String>();

			// Without case sensitivity both sides are lowercased, so "Abc" contains "bC".
			if(isCaseSensitive()) isContains = token.contains(getSequence());
			else isContains = token.toLowerCase().contains(getSequence().toLowerCase());
			
			if(isContains) {

				values.add(this.getFeatureValue());
				isContains = false;
			}
			else if(isAddFalseFeatureValues()){
				
				values.add(this.getFalseFeatureValue());
			}

			features.add(values);
		}

		return features;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
