/*
 * Labels tokens covered by lexicon phrases loaded once from a file through Util.readLexicon. The
 * map is keyed by a phrase's first token and holds lists of further tokens. process looks up each
 * token, checks every listed phrase with Util.suit starting at the next position, and labels the
 * key token plus the phrase's following tokens. Tokens with no fitting phrase get the false label
 * when false values are enabled.
 */
package feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import util.Util;

/**
 * Class Lexicon wraps lexicon feature.
 * Lexicon feature matches all phrases of a tokens sequence.
 * All phrases are read from input file.
 * A token that starts a matching phrase, and every following token of that phrase,
 * get the phrase's feature value.
 */
public class Lexicon extends Feature {
	
	private static final long serialVersionUID = 1L;

	private String file = null;
	private String encoding = null;
	/**
	 * An empty list stands for a one-token entry and matches on the key alone, without calling
	 * Util.suit.
	 */
	private Map<String, Set<List<String>>> lexicon = null;
	
	public Lexicon(String name, boolean isCaseSensitive, boolean isCompact, int windowSize, boolean isAddFalseFeatureValues, String file, String encoding) {
		
		super(name, isCaseSensitive, isCompact, windowSize, isAddFalseFeatureValues);
		
		this.setFile(file);
		this.setEncoding(encoding);

		this.initLexicon();
	}
	
	private void initLexicon() {

		// The file is read only here; process relies solely on the loaded map.
		this.setLexicon(Util.readLexicon(this.getFile(), this.getEncoding(), this.isCaseSensitive()));
	}

	@Override
	public List<Set<String>> process(String[] sentence) {
		
		List<Set<String>> features = null;
		
		features = new ArrayList<Set<String>>();

		String[] tokens = null;
		
		tokens = new String[sentence.length];
		System.arraycopy(sentence, 0, tokens, 0, sentence.length);

		for(int i = 0; i < tokens.length; i++) {
			
			features.add(new TreeSet<String>());
		}

		String value = null;
		Set<List<String>> phrases = null;
		
		for(int i = 0; i < tokens.length; i++) {
			
			phrases = this.getLexicon().get(tokens[i]);
			
			if(phrases != null) {

				for(List<String> phrase : phrases) {

					if(phrase.size() == 0 || Util.suit(tokens, phrase, i+1, this.isCaseSensitive())) {

						// Covers the key and phrase.size() following tokens, clipped at the
						// sentence end: key "new" with ["york"] at i=2 labels tokens 2 and 3, and
						// at the last position only that token.
						for(int j = i; j < i + phrase.size()+1 && features.size() > j ; j++) {

							value = null;
							
							if(!this.isCompact()) {

								value = "-" + tokens[i];
								
								if(phrase.size() > 0) value = value + "-" + Util.listAsString(phrase, "-");
								
								// Only the suffix is lowercased, so the class-and-name prefix
								// keeps its case.
								if(!this.isCaseSensitive()) value = value.toLowerCase();

								value = this.getFeatureValue() + value;
							}
							else {
								
								value = this.getFeatureValue();
							}
							
							features.get(j).add(value);
						}
					}
					else {

						// Runs once per failing phrase, so a token can carry both a phrase label
						// and the false label; the set keeps a single copy of the false label.
						if(this.isAddFalseFeatureValues()) features.get(i).add(this.getFalseFeatureValue());
					}
				}
			}
			else{

				if(this.isAddFalseFeatureValues()) features.get(i).add(this.getFalseFeatureValue());
			}
		}

		return features;
	}

	public void setEncoding(String encoding) {
		
		this.encoding = encoding;
	}

	public String getEncoding() {

		return this.encoding;
	}

	public void setLexicon(Map<String, Set<List<String>>> lexicon) {
		
		this.lexicon = lexicon;
	}

	public Map<String, Set<List<String>>> getLexicon() {
		
		return this.lexicon;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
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
		stringBuffer.append("lexiconSize: " + this.getLexicon().size());
		
		return stringBuffer.toString();
	}
}
