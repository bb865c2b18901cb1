package feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import util.Util;

/**
 * Class Case is wrap case feature for a token.
 * If token is lower case then feature lable (feature value) will be Case-name-lower.
 * If token is upper case then feature lable (feature value) will be Case-name-upper.
 * If token is capitalized then feature lable (feature value) will be Case-name-capitalized.
 * 
 */
public class Case extends Feature {
	
	private static final long serialVersionUID = 5522986308966737862L;

	public Case(String name, int windowSize, boolean addFalseFeatureValues) {
		
		super(name, true, false, windowSize, addFalseFeatureValues);
	}

	/**
	 * Emits exactly one set per token, empty when no case matches and false values are off.
	 */
	@Override
	public List<Set<String>> process(String[] sentence) {
		
		List<Set<String>> features = null;
		
		features = new ArrayList<Set<String>>();
		
		Set<String> values = null;
		
		String value = null;

		for(String token : sentence) {
			
			values = new TreeSet<String>();

			// Checks run in order lower, upper, capitalized, so only the first matching case is
			// recorded.
			if(Util.isLowerCase(token)) {
				
				value = this.getFeatureValue() + "-lower";
			}
			else if(Util.isUpperCase(token)) {
				
				value = this.getFeatureValue() + "-upper";
			}
			else if(Util.isCapitalized(token)) {
				
				value = this.getFeatureValue() + "-capitalized";
			}
			
			if(value != null) {
				
				values.add(value);
				// Reset so a token matching no case does not inherit the previous token's value.
				value = null;
			}
			else if(isAddFalseFeatureValues()){
				
				values.add(this.getFalseFeatureValue());
			}
			
			features.add(values);
		}
		
		return features;
	}
}
