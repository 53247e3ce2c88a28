/*
 * Runs the engine's rules without a GL drawable: reparenting under a rotated, scaled parent,
 * matrix inversion and angle normalising, destroying a subtree, point tests for circles, ellipses,
 * lines and polygons, and one creature's walk. Every object hangs from the static ROOT and so
 * joins GameObject.ALL_OBJECTS, which the other test classes share. Each test builds its own
 * objects and checks only those.
 */
package CynoTo;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

//	The rules underneath the jobs: transforms, collisions, and a creature's
//	patrol.
public class EngineTest {
	/**
	 * Tolerance for values that pass through sine, cosine and matrix products.
	 */
	private static final double E = 1e-9;
	private static final double[] WHITE = { 1, 1, 1 };

	@Test
	public void setParentKeepsGlobalPoseUnderRotatedScaledParent() {
		GameObject parent = new GameObject(GameObject.ROOT);
		parent.setPosition(2, 3);
		parent.rotate(90);
		parent.scale(2);
		GameObject child = new GameObject(GameObject.ROOT);
		child.setPosition(5, 1);
		child.rotate(30);
		child.scale(3);

		child.setParent(parent);
		// Worked: the child's global (5,1) minus the parent's (2,3) is (3,-2); rotating that by
		// -90 gives (-2,-3); dividing by the parent's scale 2 gives (-1,-1.5). The rotation 30-90
		// is -60 and the scale 3/2 is 1.5, while the global pose stays as it was.
		assertArrayEquals(new double[] { -1, -1.5 }, child.getPosition(), E);
		assertEquals(-60, child.getRotation(), E);
		assertEquals(1.5, child.getScale(), E);
		assertArrayEquals(new double[] { 5, 1 }, child.getGlobalPosition(), E);
		assertEquals(30, child.getGlobalRotation(), E);
		assertEquals(3, child.getGlobalScale(), E);
		assertTrue(parent.getChildren().contains(child));
		assertFalse(GameObject.ROOT.getChildren().contains(child));
	}

	@Test
	public void inverseUndoesModelMatrixAndAnglesNormalise() {
		double[] t = { 4, -2 };
		// Both matrices use translation (4,-2), rotation 125 and scale 0.5, so their product must
		// be the identity.
		double[][] product = MathUtil.multiply(MathUtil.getInverseMatrix(t, 125, 0.5),
				MathUtil.getModelMatrix(t, 125, 0.5));
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				assertEquals(i == j ? 1 : 0, product[i][j], E);
			}
		}
		// 190 % 360 = 190, +540 = 730, % 360 = 10, -180 = -170; for -550, Java's remainder keeps
		// the sign, giving -190, then +540 = 350, and the result is 170.
		assertEquals(-170, MathUtil.normaliseAngle(190), E);
		assertEquals(170, MathUtil.normaliseAngle(-550), E);
		GameObject g = new GameObject(GameObject.ROOT);
		g.setRotation(170);
		g.rotate(200);
		// 170 + 200 = 370, which rotate brings back into [-180, 180) as 10.
		assertEquals(10, g.getRotation(), E);
	}

	@Test
	public void destroyRemovesWholeSubtree() {
		GameObject a = new GameObject(GameObject.ROOT);
		GameObject b = new GameObject(a);
		GameObject c = new GameObject(b);
		GameObject d = new GameObject(a);
		a.destroy();
		for (GameObject g : Arrays.asList(a, b, c, d)) {
			// b and c are reached only through a, so destroy must reach every level, not just a's
			// direct children.
			assertFalse(GameObject.ALL_OBJECTS.contains(g));
		}
		assertFalse(GameObject.ROOT.getChildren().contains(a));
	}

	@Test
	public void circlesAndEllipsesHoldTheirEdges() {
		GameObject parent = new GameObject(GameObject.ROOT);
		parent.setPosition(2, 0);
		parent.scale(2);
		CircularGameObject circle = new CircularGameObject(parent, WHITE, WHITE);
		// The parent's scale 2 gives the circle a radius of 2 about (2,0), as toString shows:
		// (3,1) is √2 away, (4,0) lies on the edge and still counts, and (4.01,0) is outside.
		assertTrue(circle.collidesWith(new double[] { 3, 1 }));
		assertTrue(circle.collidesWith(new double[] { 4, 0 }));
		assertFalse(circle.collidesWith(new double[] { 4.01, 0 }));
		assertEquals("This is a circle with centre at {2.00, 0.00}, radius 2.00", circle.toString());

		EllipticalGameObject ellipse = new EllipticalGameObject(parent, 1, WHITE, WHITE, 2, 0.5);
		// Local (1,1) under the parent becomes the centre (2+2, 0+2) = (4,2), and the radii 2 and
		// 0.5 double to 4 and 1. So (8,2) and (4,3) are edge points, and (8.1,2) and (4,3.1) are
		// just outside.
		ellipse.translate(1, 1);
		assertTrue(ellipse.collidesWith(new double[] { 7, 2 }));
		assertTrue(ellipse.collidesWith(new double[] { 4, 3 }));
		assertTrue(ellipse.collidesWith(new double[] { 8, 2 }));
		assertFalse(ellipse.collidesWith(new double[] { 4, 3.1 }));
		assertFalse(ellipse.collidesWith(new double[] { 8.1, 2 }));
		assertEquals("This is an ellipse with centre at {4.00, 2.00}, x radius 4.00, y radius 1.00\n",
				ellipse.toString());
		ellipse.rotate(90);
		// After a quarter turn the long axis is vertical: (4,5.9) is 3.9 above the centre and
		// inside, while (7,2) is 3 to the side against a radius of 1.
		assertTrue(ellipse.collidesWith(new double[] { 4, 5.9 }));
		assertFalse(ellipse.collidesWith(new double[] { 7, 2 }));
	}

	@Test
	public void linesHoldPointsOnTheSegmentOnly() {
		LineGameObject vertical = new LineGameObject(GameObject.ROOT, 1, 0, 1, 2, WHITE);
		// The segment runs from (1,0) to (1,2); its end point counts, but a point past the end or
		// 0.1 beside it does not.
		assertTrue(vertical.collidesWith(new double[] { 1, 1 }));
		assertTrue(vertical.collidesWith(new double[] { 1, 2 }));
		assertFalse(vertical.collidesWith(new double[] { 1, 2.1 }));
		assertFalse(vertical.collidesWith(new double[] { 1.1, 1 }));

		GameObject parent = new GameObject(GameObject.ROOT);
		parent.setPosition(1, 1);
		parent.scale(2);
		LineGameObject sloped = new LineGameObject(parent, 0, 0, 1, 0.5, WHITE);
		assertEquals("This is a line from {1.00, 1.00} to {3.00, 2.00}", sloped.toString());
		assertTrue(sloped.collidesWith(new double[] { 2, 1.5 }));
		assertFalse(sloped.collidesWith(new double[] { 2, 1.6 }));
		// (5,3) lies on the line through the segment (slope 0.5 from (1,1)) but beyond its end at
		// (3,2).
		assertFalse(sloped.collidesWith(new double[] { 5, 3 }));
	}

	@Test
	public void polygonsCountCrossingsThroughVertices() {
		//	a U: concave, with a dip at (2,2)
		PolygonalGameObject u = new PolygonalGameObject(GameObject.ROOT,
				new double[] { 0, 0, 4, 0, 4, 4, 2, 2, 0, 4 }, WHITE, WHITE);
		// (2,3) is in the notch above the dip. (1,2) is at the dip vertex's height, so a
		// horizontal line from it meets the vertex (2,2). (4,2), on the right edge, counts as
		// inside.
		assertTrue(u.collidesWith(new double[] { 1, 3 }));
		assertFalse(u.collidesWith(new double[] { 2, 3 }));
		assertTrue(u.collidesWith(new double[] { 1, 2 }));
		assertTrue(u.collidesWith(new double[] { 4, 2 }));
		assertFalse(u.collidesWith(new double[] { 5, 1 }));

		//	a diamond, moved and scaled: rays through its side vertices
		PolygonalGameObject diamond = new PolygonalGameObject(GameObject.ROOT,
				new double[] { 0, -1, 1, 0, 0, 1, -1, 0 }, WHITE, null);
		diamond.setPosition(10, 0);
		diamond.scale(2);
		int objects = GameObject.ALL_OBJECTS.size();
		// The global vertices are (10,-2), (12,0), (10,2) and (8,0), so the line y = 0 passes
		// through the two side vertices; (11,-1) lies on the lower right edge.
		assertTrue(diamond.collidesWith(new double[] { 9, 0 }));
		assertFalse(diamond.collidesWith(new double[] { 7, 0 }));
		assertTrue(diamond.collidesWith(new double[] { 11, -1 }));
		assertTrue(diamond.toString().startsWith(
				"This is a poly with global position 10.000  0.000, rotation  0.000, scale  2.000\n"
				+ "and vertices {0.00, -1.00} "));
		//	no edge lines are left behind
		assertEquals(objects, GameObject.ALL_OBJECTS.size());
	}

	@Test
	public void creatureTurnsAtTurnPosAndLeavesPastStartPos() {
		Creature c = new Creature(GameObject.ROOT);
		c.init(2);
		assertEquals(2.5, c.getGlobalPosition()[0], E);
		double min = 2.5;
		// Steps of 0.01 s, at most 10 s in all, run until the creature is no longer alive, while
		// tracking the leftmost x it reached.
		for (int i = 0; i < 1000 && c.isAlive(); i++) {
			c.update(0.01);
			min = Math.min(min, c.getGlobalPosition()[0]);
		}
		assertFalse(c.isAlive());
		// It must turn within 0.02 of x = 0.48 and stop being alive near x = 2.03 on the way back.
		assertEquals(0.48, min, 0.02 + E);
		assertEquals(2.03, c.getGlobalPosition()[0], 0.02);
	}
}
