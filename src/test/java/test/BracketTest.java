package test;

import feature.Bracket;
import feature.Feature;

import junit.framework.TestCase;

/**
 * Tests that Bracket marks the tokens between a balanced pair and nothing when the pair doesn't balance.
 */
public class BracketTest extends TestCase {

	private Feature feature = null;

	@Override
	protected void setUp() throws Exception {
		feature = new Bracket("b", false, false, 0, false, new String[] {"()"});
	}

	public void testCase() {
		assertEquals("[[], [], [Bracket-b-()], [Bracket-b-()], [], []]", feature.process("Ez ( az APEH ) van".split(" ")).toString());
	}

	public void testUnbalanced() {
		assertEquals("[[], [], [], [], []]", feature.process("( az ( APEH )".split(" ")).toString());
	}
}
