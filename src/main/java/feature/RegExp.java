/*
 * Labels each token that fully matches a regular expression, compiled once at construction, with
 * the feature value, appending the token unless compact. Non-matching tokens get the false label
 * only when false values are enabled.
 */
package feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Class RegExp matchs regular expression for a token.
 * If token matches regular expression then feature value (feature label) is RegExp-name-token
 * (RegExp-name when compact), otherwise, if false feature values are added, it's RegExp-name-FALSE.
 * 
 *
 */
public class RegExp extends Feature {
	
	private static final long serialVersionUID = 5522986308966737862L;

	private String regExp = null;
	
	private Pattern pattern = null;
	
	public RegExp(String name, boolean isCaseSensitive, boolean isCompact, int windowSize, boolean isAddNegativeFeatureValues, String regExp) {
		
		super(name, isCaseSensitive, isCompact, windowSize, isAddNegativeFeatureValues);
		
		this.setRegExp(regExp);
		
		// Case is ignored through Pattern.CASE_INSENSITIVE; the pattern is built only here, so a
		// later setRegExp does not change matching.
		if(this.isCaseSensitive()) this.setPattern(Pattern.compile(this.getRegExp()));
		else this.setPattern(Pattern.compile(this.getRegExp(), Pattern.CASE_INSENSITIVE));
	}

	@Override
	public List<Set<String>> process(String[] sentence) {
		
		List<Set<String>> features = null;
		
		features = new ArrayList<Set<String>>();
		
		Set<String> values = null;
		
		String value = null;
		
		for(String token : sentence) {
			
			values = new TreeSet<String>();

			// matches() needs the whole token to match, so pattern "a" rejects "ab".
			if(this.getPattern().matcher(token).matches()) {
				
				value = this.getFeatureValue();
				// The token is appended as written, even when case is ignored.
				if(!this.isCompact()) value = value + "-" + token;
				
				values.add(value);
			}
			else if(isAddFalseFeatureValues()) {
				
				values.add(this.getFalseFeatureValue());
			}
			
			features.add(values);
		}
		return features;
	}

	public Pattern getPattern() {
		return pattern;
	}

	public void setPattern(Pattern pattern) {
		this.pattern = pattern;
	}

	public String getRegExp() {
		return regExp;
	}

	public void setRegExp(String regExp) {
		this.regExp = regExp;
	}
}
