/*
 * Labels each token with its zero-based position, so the third token of a feature named "p" gets
 * "Position-p-2". Every token gets exactly one label, whatever the settings.
 */
package feature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Position extends Feature implements Serializable {

	private static final long serialVersionUID = 1880451520089522456L;

	public Position(String name, int windowSize) {

		super(name, false, true, windowSize, false);
	}
	
	@Override
	public String toString() {
		
		return super.toString();
	}

	@Override
	public List<Set<String>> process(String[] sentence) {

		List<Set<String>> features = null;

		features = new ArrayList<Set<String>>();

		Set<String> values = null;
		for(int i = 0; i < sentence.length; i++) {

			values = new TreeSet<String>();

			values.add(this.getFeatureValue() + "-" + i);

			features.add(values);
		}
		return features;
	}
}
