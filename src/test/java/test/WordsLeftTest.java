/*
 * Checks that WordsLeft, built with name "simple" and window size 0, maps each token of a
 * three-token sentence to the expected feature string. setUp builds a fresh sentence and feature
 * before each test, and tearDown clears both.
 */
package test;

import feature.Feature;
import feature.WordsLeft;

import java.util.List;
import java.util.Set;

import junit.framework.TestCase;

public class WordsLeftTest extends TestCase {
    
    private String[] sentence       = null;
    private Feature  feature        = null;
    
    private static final String sentenceText = "Words left .";
    private static final String NAME         = "simple";
    private static final int    WINDOWSIZE   = 0;

    @Override
    protected void setUp() throws Exception {
        // Splitting on single spaces gives three tokens, "Words", "left" and ".", so the period
        // counts as a word.
        sentence       = sentenceText.split(" ");
        feature        = new WordsLeft(NAME, WINDOWSIZE);
        
    }

    public void testCase(){
        
        List<Set<String>> values = null;
        values = feature.process(sentence);
        System.err.println(values);
        
        // Each position yields a single feature holding the number of words that follow it.
        assertTrue(values.get(0).size() == 1);
        // The first token has two tokens after it, hence the suffix 2.
        assertTrue(values.get(0).contains("WordsLeft-simple-2"));
        
        assertTrue(values.get(1).size() == 1);
        assertTrue(values.get(1).contains("WordsLeft-simple-1"));
        
        assertTrue(values.get(2).size() == 1);
        // The last token has nothing after it, so the count is 0.
        assertTrue(values.get(2).contains("WordsLeft-simple-0"));
    }

    @Override
    public void tearDown() throws Exception {
        sentence = null;
        feature  = null;
    }

}
