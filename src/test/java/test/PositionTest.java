package test;

import feature.Feature;
import feature.Position;

import junit.framework.TestCase;

/**
 * Tests that Position labels each token with its index.
 */
public class PositionTest extends TestCase {

	public void testCase() {
		Feature feature = null;
		feature = new Position("p", 0);
		// Indices count from 0.
		assertEquals("[[Position-p-0], [Position-p-1], [Position-p-2]]", feature.process("Ez itt .".split(" ")).toString());
	}
}
