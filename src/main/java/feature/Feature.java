/*
 * Base for per-token features: each subclass turns a tokenized sentence into one set of string
 * labels per token. The constructor stores the five settings and then derives the positive label
 * from the runtime class name and the feature name, and the negative label from that, so both are
 * fixed at construction. Subclasses read them through getFeatureValue and getFalseFeatureValue.
 * They consult isCaseSensitive, isCompact and isAddFalseFeatureValues when building labels.
 */
package feature;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * Feature is an abstract class for wrapping features.
 * 
 */
public abstract class Feature implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String name = null;
	private boolean isCaseSensitive = false;
	private boolean isCompact = false;
	private int windowSize = 0;
	private boolean addFalseFeatureValues = false;
	
	private String featureValue = null;
	private String falseFeatureValue = null;

	/**
	 * The returned list lines up with sentence index by index; an empty set means no label for
	 * that token.
	 */
	public abstract List<Set<String>> process(String[] sentence);

	public Feature(String name, boolean isCaseSensitive, boolean isCompact, int windowSize, boolean addFalseFeatureValues) {

		this.setName(name);
		this.setCaseSensitive(isCaseSensitive);
		this.setCompact(isCompact);
		this.setWindowSize(windowSize);
		this.setAddFalseFeatureValues(addFalseFeatureValues);
		
		// getClass() gives the subclass, so a Contains named "x" gets "Contains-x"; a later
		// setName leaves this value unchanged.
		this.setFeatureValue(this.getClass().getSimpleName() + "-" + this.getName());
		System.err.println(this.getFeatureValue());
		// For the example above this is "Contains-x-FALSE".
		this.setFalseFeatureValue(this.getFeatureValue() + "-FALSE");
	}
	
	public void setName(String name) {
	
		this.name = name;
	}
	
	public String getName() {
		
		return this.name;
	}	
	
	public void setCaseSensitive(boolean isCaseSensitive) {
	
		this.isCaseSensitive = isCaseSensitive;
	}
	
	public boolean isCaseSensitive() {
		
		return this.isCaseSensitive;
	}
	
	public void setCompact(boolean isCompact) {
		
		this.isCompact = isCompact;
	}
	
	public boolean isCompact() {
		
		return this.isCompact;
	}
	
	public void setWindowSize(int windowSize) {
	
		this.windowSize = windowSize;
	}
	
	public int getWindowSize() {
		
		return this.windowSize;
	}

	public boolean isAddFalseFeatureValues() {
		return addFalseFeatureValues;
	}

	public void setAddFalseFeatureValues(boolean addFalseFeatureValues) {
		this.addFalseFeatureValues = addFalseFeatureValues;
	}

	public String getFeatureValue() {
		return featureValue;
	}

	public void setFeatureValue(String featureValue) {
		this.featureValue = featureValue;
	}

	public String getFalseFeatureValue() {
		return falseFeatureValue;
	}

	public void setFalseFeatureValue(String falseFeatureValue) {
		this.falseFeatureValue = falseFeatureValue;
	}
	
	/**
	 * Ends without a newline, so subclasses append '\n' before adding their own fields.
	 */
	@Override
	public String toString() {
		
		StringBuffer stringBuffer = null;
		
		stringBuffer = new StringBuffer("name: " + this.getName());
		stringBuffer.append('\n');
		stringBuffer.append("isCaseSensitive: " + this.isCaseSensitive);
		stringBuffer.append('\n');
		stringBuffer.append("isCompact: " + this.isCompact);
		stringBuffer.append('\n');
		stringBuffer.append("windowSize: " + this.getWindowSize());
		stringBuffer.append('\n');
		stringBuffer.append("addFalseFeatureValues: " + this.isAddFalseFeatureValues());
		stringBuffer.append('\n');
		stringBuffer.append("featureValue: " + this.getFeatureValue());
		stringBuffer.append('\n');
		stringBuffer.append("falseFeatureValue: " + this.getFalseFeatureValue());
		
		return stringBuffer.toString();
	}
}
