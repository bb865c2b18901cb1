/*
 * Marks each token lying strictly between a matching pair of bracket tokens with this feature's
 * label, giving one set per token in sentence order. process creates an empty set for every token.
 * Then, for each bracket string, it finds opener and closer positions with getIndexes, pairs them
 * and labels the tokens inside. Unless compact, the label gets "-" plus the bracket string.
 */
package feature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Bracket extends Feature implements Serializable {

    private static final long serialVersionUID = 6086990187864092840L;

    /**
     * Character 0 of each entry is the opener and character 1 the closer; an entry shorter than
     * two characters makes process throw.
     */
    private String[] brackets = null;
	
	public Bracket(String name, boolean isCaseSensitive, boolean isCompact, int windowSize, boolean addFalseFeatureValues, String[] brackets) {
		
		super(name, isCaseSensitive, isCompact, windowSize, addFalseFeatureValues);
		
		setBrackets(brackets);
	}
	
	/**
	 * Positions come out in ascending order, and a token counts only if it is exactly the
	 * one-character string, so "(a" is ignored.
	 */
	public static Integer[] getIndexes(String[] sentence, char c) {
		
		List<Integer> indexes = new ArrayList<Integer>();
		for(int i = 0; i < sentence.length; i++) if(sentence[i].equals(String.valueOf(c))) indexes.add(i);

		return indexes.toArray(new Integer[indexes.size()]);
	}
	
	@Override
	public List<Set<String>> process(String[] sentence) {

		Integer[] beginIndexes = null;
		Integer[] endIndexes = null;
		
		List<Set<String>> features = null;
		
		features = new ArrayList<Set<String>>();

		Set<String> values = null;
				
		for(int i = 0; i < sentence.length; i++) {
			
			values = new TreeSet<String>();
			features.add(values);
		}
		
		String value = null;
		for(String bracket : this.brackets) {
			
			beginIndexes = getIndexes(sentence, bracket.charAt(0));
			endIndexes = getIndexes(sentence, bracket.charAt(1));
			
			int begin = 0, end = 0;
			
			value = this.getFeatureValue();
			
			if(!this.isCompact()) value = value + "-" + bracket;

			// A bracket kind is skipped entirely when its opener and closer counts differ, so "( a
			// ( b )" gets no label for "()".
			if(beginIndexes.length == endIndexes.length) {
				
				// Each opener, from the last, is matched with the nearest unmatched closer after it:
				// "( a ( b ) c )" marks tokens 4 and 1-6, "( a ) b ( c )" marks tokens 5 and 1.
				for(int i = beginIndexes.length-1; i >= 0; i--) {
					
					begin = beginIndexes[i]+1;
					end = 0;
					for(int k = 0; k < endIndexes.length && end == 0; k++) {
						
						if(endIndexes[k] >= begin) {
							
							end = endIndexes[k];
							// -1 is below every begin, which is at least 1, so a closer that is
							// already paired is never reused.
							endIndexes[k] = -1;
						}
					}
					
					// The bracket tokens themselves are excluded; if no closer follows the opener
					// the range is empty.
					for(int j = begin; j < end; j++) {
						
						features.get(j).add(value);
					}
				}
			}
		}

		return features;
	}

	public String[] getBrackets() {
		return brackets;
	}

	public void setBrackets(String[] brackets) {
		this.brackets = brackets;
	}
}
