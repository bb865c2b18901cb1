package feature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import util.Util;
import util.io.IOBReader;

/**
 * Feature built from a labelled training file: per token, a normalized frequency bucket and, when
 * the token's label is reliable enough, its dominant non-"O" label.
 */
public class TrainInfo extends Feature implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String trainFile = null;
	private String encoding = null;
	private String separator = null;
	private int formIndex = 0;
	private int labelIndex = 0;
	
	private Map<String, Double> frequencies = null;
	private int mapDistrib = 0;
	private MapWord.Normalization normalization = null;
	
	private int minOccurence = 2;
	private double minFrequency = 0.51;
	
	private Map<String, String> filteredLabelMap = null;
	private Map<String, Integer> normalizedMap = null;

	/**
	 * Create a new TrainInfo feature with the given parameters. 
	 */
	public TrainInfo(String name, boolean isCaseSensitive, boolean isCompact,
			int windowSize, boolean addFalseFeatureValues, String trainFile, String encoding, String separator, int formIndex,
			int labelIndex, int mapDistrib, MapWord.Normalization normalization, int minOccurence, double minFrequency) {
		super(name, isCaseSensitive, isCompact, windowSize, addFalseFeatureValues);
		
		this.setTrainFile(trainFile);
		this.setEncoding(encoding);
		this.setSeparator(separator);
		this.setFormIndex(formIndex);
		this.setLabelIndex(labelIndex);
		this.setMapDistrib(mapDistrib);
		this.setNormalization(normalization);
		this.setMinOccurence(minOccurence);
		this.setMinFrequency(minFrequency);
		
		// Each token array holds the columns of a line; the form is read at formIndex and the label
		// at labelIndex.
		List<List<String[]>> sentences =IOBReader.readIOB(getTrainFile(), getEncoding(), getSeparator());
		// The label map must be built before process() is called, since processLabelMap reads it
		// without a null check.
		this.setFilteredLabelMap(getFilteredLabelMap(sentences));
		this.setFrequencies(getFrequencies(sentences));
		// Runs last because it reads the frequencies set on the line above; with no normalization
		// the normalized map stays null.
		normalizeMap();
	}
	

	private void normalizeMap() {
		if (getNormalization() == null) {
			return;
		}
		// The key ordering must match the feature's case setting, so that lookups in process()
		// fold case the same way the counts did.
		if (isCaseSensitive()) {
			setNormalizedMap(new TreeMap<String, Integer>());
		} else {
			setNormalizedMap(new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER));
		}
		
		switch (getNormalization()) {
		case NORMAL:
			getNormalizedMap().putAll(Util.distribution(getFrequencies(), getMapDistrib()));
			break;

		case HARMONIC:
			getNormalizedMap().putAll(Util.harmonicDistribution(getFrequencies(), getMapDistrib()));
			break;

		default:
			break;
		}
	}


	/**
	 * Counts raw token occurrences; with case-insensitive ordering, "Ez" and "ez" share one entry
	 * under whichever spelling arrived first.
	 */
	private Map<String, Double> getFrequencies(List<List<String[]>> sentences) {
		Map<String, Double> frequencies = null;
		if (isCaseSensitive()) {
			frequencies= new TreeMap<String, Double>();
		}else {
			frequencies= new TreeMap<String, Double>(String.CASE_INSENSITIVE_ORDER);
		}
		for (List<String[]> sentence : sentences) {
			for (String[] token : sentence) {
				if (!frequencies.containsKey(token[getFormIndex()])) {
					frequencies.put(token[getFormIndex()], 0.0);
				}
				// The count is stored as a Double because the normalizers take a Map of Double
				// values.
				frequencies.put(token[getFormIndex()], frequencies.get(token[getFormIndex()])+1);
			}
		}
		return frequencies;
	}
	
	private static int getOccurrences(Map<String, Integer> map) {
		int occur = 0;
		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			occur += entry.getValue();
		}		
		return occur;
	}
	
	/**
	 * Share of the most frequent label, e.g. counts {PER:3, O:1} give 0.75. It returns 0.0 for an
	 * empty map, though callers only pass non-empty maps.
	 */
	private static double getMaxFreq(Map<String, Integer> map) {
		int occur = 0;
		occur = getOccurrences(map);
		double maxfreq = 0.0;
		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			double freq = (double)entry.getValue() / occur;
			if (freq > maxfreq) {
				maxfreq = freq;
			}
		}
		return maxfreq;
	}
	
	
	/**
	 * Ties keep the first label met, and with TreeMap iteration that is the alphabetically
	 * smallest one.
	 */
	private static String getMaxOccurrenceLabel(Map<String, Integer> map) {
		int maxOccur = 0;
		String maxLabel = null;
		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			if (entry.getValue()>maxOccur) {
				maxOccur = entry.getValue();
				maxLabel = entry.getKey();
			}
		}
		return maxLabel;
	}


	/**
	 * Builds a map from token to label, keeping only tokens seen at least minOccurence times whose
	 * top label share strictly exceeds minFrequency. With the defaults 2 and 0.51, {LOC:2, O:1}
	 * passes with a share of 0.67, while {LOC:1, O:1} fails with 0.5.
	 */
	private Map<String, String> getFilteredLabelMap(List<List<String[]>> sentences) {
		Map<String, Map<String, Integer>> labelMap = null;
		if (isCaseSensitive()) {
			labelMap = new TreeMap<String, Map<String,Integer>>();
		} else {
			labelMap = new TreeMap<String, Map<String,Integer>>(String.CASE_INSENSITIVE_ORDER);
		}

		Map<String, String> filteredLabelMap = null;
		// The result map folds case as the counts did, so lookups match any spelling of the key.
		if (isCaseSensitive()) {
			filteredLabelMap= new TreeMap<String, String>();
		} else {
			filteredLabelMap= new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		}
		
		Map<String, Integer> map = null;
		for (List<String[]> sentence : sentences) {
			for (String[] token : sentence) {
				if (!labelMap.containsKey(token[getFormIndex()])) {
					labelMap.put(token[getFormIndex()], new TreeMap<String, Integer>());
				}
				if (!labelMap.get(token[getFormIndex()]).containsKey(token[getLabelIndex()])) {
					labelMap.get(token[getFormIndex()]).put(token[getLabelIndex()], 0);
				}
				map = labelMap.get(token[getFormIndex()]);
				map.put(token[getLabelIndex()], map.get(token[getLabelIndex()])+1);
			}
		}
		
		String maxOccurLabel = null;
		for (Map.Entry<String, Map<String, Integer>> entry : labelMap.entrySet()) {
			if (getOccurrences(entry.getValue()) >= getMinOccurence() && 
					getMaxFreq(entry.getValue()) > getMinFrequency()) {
				maxOccurLabel = getMaxOccurrenceLabel(entry.getValue());
				// Tokens whose dominant label is "O" are dropped, so only informative labels
				// become features.
				if (!maxOccurLabel.equals("O")) {
					filteredLabelMap.put(entry.getKey(), maxOccurLabel);
				}
			}			
		}		
		return filteredLabelMap;
	}

	/**
	 * Get the training file.
	 * @return the training file.
	 */
	public String getTrainFile() {
		return trainFile;
	}

	/**
	 * Set the training file.
	 * @param trainFile 
	 */
	public void setTrainFile(String trainFile) {
		this.trainFile = trainFile;
	}

	/**
	 * Yields at most one value, e.g. "<featureValue>-LOC-apeh" in non-compact, case-insensitive
	 * mode. The isEmpty check is always true here.
	 */
	private Set<String> processLabelMap(String token) {
		String label = null;
		String value = null;
		Set<String> values = null;
		values = new TreeSet<String>();
		if (getFilteredLabelMap().containsKey(token)) {
			label = getFilteredLabelMap().get(token);
			value = (getFeatureValue() + "-" + label);		
			if (!isCompact()) {
				if (isCaseSensitive()) {
					value += ("-" + token);
				} else {
					value +=("-" +token.toLowerCase());
				}
			}
			values.add(value);
		} else if(isAddFalseFeatureValues() && values.isEmpty()) {
			values.add(getFalseFeatureValue());
		}
		return values;
	}
	
	private Set<String> processFrequencies(String token) {
		double mapValue = 0.0;
		String value = null;
		Set<String> values = null;
		values = new TreeSet<String>();
		// With no normalization the normalized map is null, and the raw count is used instead.
		if (getFrequencies().containsKey(token)) {
			if (getNormalizedMap() != null) {
				mapValue = getNormalizedMap().get(token);
			} else {
				mapValue = getFrequencies().get(token);
			}
			value = (getFeatureValue() + "-" + mapValue);		
			if (!isCompact()) {
				if (isCaseSensitive()) {
					value += ("-" + token);
				} else {
					value +=("-" +token.toLowerCase());
				}
			}
			values.add(value);
		} else if(isAddFalseFeatureValues() && values.isEmpty()) {
			values.add(getFalseFeatureValue());
		}
		return values;
	}
	
	/**
	 * Each token's set merges the frequency value and the label value, so a token can carry 0, 1
	 * or 2 values, or the false value once, since the set drops the duplicate.
	 */
	@Override
	public List<Set<String>> process(String[] sentence) {
		List<Set<String>> features = null;
		features = new ArrayList<Set<String>>();
		
		Set<String> values = null;
		
		for (String token : sentence) {
			values = new TreeSet<String>();
			
			values.addAll(processFrequencies(token));
			
			values.addAll(processLabelMap(token));
			
			features.add(values);
		}	
		return features;
	}

	
	/**
	 * Return the filteredLabelMap.
	 * @return the filteredLabelMap
	 */
	public Map<String, String> getFilteredLabelMap() {
		return filteredLabelMap;
	}


	/**
	 * Set the filteredLabelMap.
	 * @param filteredLabelMap the filteredLabelMap to set
	 */
	public void setFilteredLabelMap(Map<String, String> filteredLabelMap) {
		this.filteredLabelMap = filteredLabelMap;
	}


	/**
	 * Return the frequencies.
	 * @return the frequencies
	 */
	public Map<String, Double> getFrequencies() {
		return frequencies;
	}


	/**
	 * Set the frequencies.
	 * @param frequencies the frequencies to set
	 */
	public void setFrequencies(Map<String, Double> frequencies) {
		this.frequencies = frequencies;
	}




	/**
	 * Return the normalization.
	 * @return the normalization
	 */
	public MapWord.Normalization getNormalization() {
		return normalization;
	}


	/**
	 * Set the normalization.
	 * @param normalization the normalization to set
	 */
	public void setNormalization(MapWord.Normalization normalization) {
		this.normalization = normalization;
	}


	/**
	 * Return the normalizedMap.
	 * @return the normalizedMap
	 */
	public Map<String, Integer> getNormalizedMap() {
		return normalizedMap;
	}


	/**
	 * Set the normalizedMap.
	 * @param normalizedMap the normalizedMap to set
	 */
	public void setNormalizedMap(Map<String, Integer> normalizedMap) {
		this.normalizedMap = normalizedMap;
	}


	/**
	 * Return the minOccurence.
	 * @return the minOccurence
	 */
	public int getMinOccurence() {
		return minOccurence;
	}


	/**
	 * Set the minOccurence.
	 * @param minOccurence the minOccurence to set
	 */
	public void setMinOccurence(int minOccurence) {
		this.minOccurence = minOccurence;
	}


	/**
	 * Return the minFrequency.
	 * @return the minFrequency
	 */
	public double getMinFrequency() {
		return minFrequency;
	}


	/**
	 * Set the minFrequency.
	 * @param minFrequency the minFrequency to set
	 */
	public void setMinFrequency(double minFrequency) {
		this.minFrequency = minFrequency;
	}
	

	/**
	 * Return the encoding.
	 * @return the encoding
	 */
	public String getEncoding() {
		return encoding;
	}


	/**
	 * Set the encoding.
	 * @param encoding the encoding to set
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}


	/**
	 * Return the separator.
	 * @return the separator
	 */
	public String getSeparator() {
		return separator;
	}


	/**
	 * Set the separator.
	 * @param separator the separator to set
	 */
	public void setSeparator(String separator) {
		this.separator = separator;
	}


	/**
	 * Return the formIndex.
	 * @return the formIndex
	 */
	public int getFormIndex() {
		return formIndex;
	}


	/**
	 * Set the formIndex.
	 * @param formIndex the formIndex to set
	 */
	public void setFormIndex(int formIndex) {
		this.formIndex = formIndex;
	}


	/**
	 * Return the labelIndex.
	 * @return the labelIndex
	 */
	public int getLabelIndex() {
		return labelIndex;
	}


	/**
	 * Set the labelIndex.
	 * @param labelIndex the labelIndex to set
	 */
	public void setLabelIndex(int labelIndex) {
		this.labelIndex = labelIndex;
	}


	/**
	 * Return the mapDistrib.
	 * @return the mapDistrib
	 */
	public int getMapDistrib() {
		return mapDistrib;
	}


	/**
	 * Set the mapDistrib.
	 * @param mapDistrib the mapDistrib to set
	 */
	public void setMapDistrib(int mapDistrib) {
		this.mapDistrib = mapDistrib;
	}


	public static void main(String[] args) {
		TrainInfo trainInfo = new TrainInfo("simple", false, true, 3, false, "./data/hvg.conll.train", "utf-8", " ", 0, 1, 10, MapWord.Normalization.NORMAL, 2, 0.5);
		System.err.println(trainInfo.process("Ez itt az APEH mondat, ami példa .".split(" ")));
	}
}
