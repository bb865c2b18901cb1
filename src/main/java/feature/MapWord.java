/*
 * Labels each token found in a word-to-number map with the feature value followed by that token's
 * number. The map is read from a file at construction. The constructor loads it with Util.readMap
 * and only then, when a normalization is set, builds normalizedMap from it. process checks
 * membership in the raw map but takes the number from normalizedMap whenever that map exists, and
 * from the raw map otherwise.
 */
package feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import util.Util;

/**
 * Class MapWord matches token with key in maps, and returns value of the key (map value).
 * Feature value is {@code getFeatureValue() + "-" + map_value}.
 * Before mapping the map values can be normalized (NORMAL, HARMONIC).
 * 
 *
 */
public class MapWord extends Feature {
	
	private static final long serialVersionUID = -8992372299462345202L;
	
	/**
	 * NORMAL selects Util.distribution and HARMONIC selects Util.harmonicDistribution; a null
	 * normalization keeps the raw values.
	 */
	public enum Normalization {NORMAL, HARMONIC};

	private String file = null;
	private String encoding = null;
	private String separator = null;
	private Normalization normalization = null;
	private Map<String, Double> map = null;
	/**
	 * Stays null without normalization, which process uses to choose the raw map instead.
	 */
	private Map<String, Integer> normalizedMap = null;

	private static final int MAP_DISTRIB = 10;
	
	public MapWord(String name, boolean isCaseSensitive, boolean isCompact, int windowSize, boolean isAddNegativeFeatureValues, String file, String encoding, String separator, Normalization normalization) {
		
		super(name, isCaseSensitive, isCompact, windowSize, isAddNegativeFeatureValues);
		
		this.setFile(file);
		this.setEncoding(encoding);
		this.setSeparator(separator);
		this.setNormalization(normalization);

		// initMap must run first because normalizeMap reads the loaded map.
		this.initMap();
		this.normalizeMap();
	}
	
	private void initMap() {

		this.setMap(Util.readMap(this.getFile(), this.getEncoding(), this.getSeparator(), this.isCaseSensitive()));
	}
	
	private void normalizeMap() {

		if(this.getNormalization() != null) {
			
			// When case is ignored, the case-insensitive ordering lets a lookup of "Paris" find an
			// entry stored as "paris".
			if(this.isCaseSensitive()) this.setNormalizedMap(new TreeMap<String, Integer>());
			else this.setNormalizedMap(new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER));

			switch (this.getNormalization()) {

			// MAP_DISTRIB is passed as the second argument to both distribution calls; their
			// integer results replace the raw numbers in labels.
			case NORMAL: this.getNormalizedMap().putAll(Util.distribution(this.getMap(), MAP_DISTRIB)); break;
			case HARMONIC: this.getNormalizedMap().putAll(Util.harmonicDistribution(this.getMap(), MAP_DISTRIB)); break;
			default: break;
			}
		}
	}

	@Override
	public List<Set<String>> process(String[] sentence) {

		List<Set<String>> features = null;

		features = new ArrayList<Set<String>>(); 

		Set<String> values = null;
		
		double mapValue = 0.0;
		String value = null;
		
		for(String token : sentence) {
			
			values = new TreeSet<String>();

			// Membership is tested on the raw map even when normalized values are used for the
			// label.
			if(this.getMap().containsKey(token)) {

				// The Integer is widened to double, so a normalized 3 prints as "3.0".
				if(this.getNormalizedMap() != null) mapValue = this.getNormalizedMap().get(token);
				else mapValue = this.getMap().get(token);

				value = this.getFeatureValue() + "-" + mapValue;

				if(!this.isCompact()) {
					
					// Non-compact labels add the token, lowercased when case is ignored, giving
					// e.g. "MapWord-n-3.0-paris".
					if(this.isCaseSensitive()) value = value + "-" + token;
					else value = value + "-" + token.toLowerCase();
				}
				
				values.add(value);
				
			}
			else if(this.isAddFalseFeatureValues() && values.isEmpty()) {

				// Only tokens absent from the raw map get the false label.
				values.add(this.getFalseFeatureValue());
			}
			features.add(values);
		}
		return features;
	}

	public void setFile(String file) {

		this.file = file;
	}

	public String getFile() {

		return this.file;
	}

	public void setEncoding(String encoding) {
		
		this.encoding = encoding;
	}

	public String getEncoding() {

		return this.encoding;
	}

	public void setMap(Map<String, Double> map) {
		
		this.map = map;
	}

	public Map<String, Double> getMap() {
		
		return this.map;
	}

	public void setSeparator(String separator) {
		
		this.separator = separator;
	}

	public String getSeparator() {

		return this.separator;
	}

	public Map<String, Integer> getNormalizedMap() {
		return normalizedMap;
	}

	public void setNormalizedMap(Map<String, Integer> normalizedMap) {
		this.normalizedMap = normalizedMap;
	}

	public Normalization getNormalization() {
		return normalization;
	}

	public void setNormalization(Normalization normalization) {
		this.normalization = normalization;
	}
	
	@Override
	public String toString() {
		
		StringBuffer stringBuffer = null;
		
		stringBuffer = new StringBuffer(super.toString());
		stringBuffer.append('\n');
		stringBuffer.append("file: " + this.getFile());
		stringBuffer.append('\n');
		stringBuffer.append("encoding: " + this.getEncoding());
		stringBuffer.append('\n');
		stringBuffer.append("separator: " + this.getSeparator());
		stringBuffer.append('\n');
		stringBuffer.append("normailization: " + this.getNormalization());
		
		return stringBuffer.toString();
	}
}
