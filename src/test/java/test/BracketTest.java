package test;

import feature.Bracket;
import feature.Feature;

import junit.framework.TestCase;

/**
 * Tests that Bracket marks the tokens between each balanced pair, also for pairs in a row, and
 * nothing when the pairs don't balance.
 */
public class BracketTest extends TestCase {

	private Feature feature = null;

	@Override
	protected void setUp() throws Exception {
		// One bracket pair, "()".
		feature = new Bracket("b", false, false, 0, false, new String[] {"()"});
	}

	public void testCase() {
		// The bracket tokens get no label; only the tokens between them are marked.
		assertEquals("[[], [], [Bracket-b-()], [Bracket-b-()], [], []]", feature.process("Ez ( az APEH ) van".split(" ")).toString());
	}

	public void testPairsInARow() {
		assertEquals("[[], [Bracket-b-()], [], [], [], [Bracket-b-()], []]", feature.process("( a ) b ( c )".split(" ")).toString());
	}

	public void testUnbalanced() {
		// With an unmatched opening bracket no token is marked at all.
		assertEquals("[[], [], [], [], []]", feature.process("( az ( APEH )".split(" ")).toString());
	}
}
