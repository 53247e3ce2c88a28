/*
 * Draws a tree whose own polygon is the tapering trunk, with three green triangles stacked on it
 * as children and the whole tree scaled to 0.75.
 */
package CynoTo;

import java.util.Arrays;

public class Tree extends PolygonalGameObject{
	
	
	private static final double[] GREEN = {0.10, 0.30, 0.15};
	private static final double[] BROWN = {0.25, 0.12, 0};
	private static final double[][] TRUNK = {{0, 0}, {0.2, 0}, {0.15, 0.75}, {0.05, 0.75}};
	private static final double[][] CROWN = {{0, 0}, {0.5, 0}, {0.25, 0.25}};
	
	
	
	public Tree(GameObject parent){
		super(parent, Arrays.asList(TRUNK), BROWN, BROWN);
		makeLeaves();
		scale(0.75);
	}

	
	private void makeLeaves(){
		PolygonalGameObject layer1 = new PolygonalGameObject(this, Arrays.asList(CROWN), GREEN, GREEN);
		PolygonalGameObject layer2 = new PolygonalGameObject(this, Arrays.asList(CROWN), GREEN, GREEN);
		PolygonalGameObject layer3 = new PolygonalGameObject(this, Arrays.asList(CROWN), GREEN, GREEN);
		// Wider lower layers get larger left offsets so each stays centred near the trunk's middle
		// at x = 0.1: layer1 is 0.75 wide at scale 1.5 and spans -0.28 to 0.47.
		layer1.translate(-0.28, 0.4);
		layer1.scale(1.5);
		layer2.translate(-0.22, 0.6);
		layer2.scale(1.25);
		layer3.translate(-0.16, 0.78);
	}
}
