/*
 * Builds a snail as a Creature: a thin trapezoidal torso carries a shell of three nested ellipses
 * and two eye stalks, each part placed in its parent's frame. The constructor fills the inherited
 * torso first, because makeShell and makeEyes attach their parts to it.
 */
package CynoTo;

import java.util.Arrays;

public class Snail extends Creature {
	
	private static final double[][] TORSO = {{0, 0}, {1.1, 0}, {1, 0.1}, {0.1, 0.1}};
	
	private static final double[] BASE = {0.9, 0.7, 0.5};
	private static final double[] SHELL_OUTER = {1.0, 0.5, 0};
	private static final double[] SHELL_MIDDLE = {1.0, 0.3, 0.3};
	private static final double[] SHELL_INNER = {0.8, 0.2, 0.3};
	private static final double[] WHITE = {1.0, 1.0, 1.0};
	private static final double[] BLACK = {0.0, 0.0, 0.0};
	
	
	public Snail(GameObject parent){
		super(parent);
		torso = new PolygonalGameObject(this, Arrays.asList(TORSO), BASE, BASE);
		makeShell();
		makeEyes();
	}
	
	
	private void makeEyes(){
		LineGameObject leftTentacle = new LineGameObject(torso, 0, 0, 0.66, 0, BASE);
		LineGameObject rightTentacle = new LineGameObject(torso, 0, 0, 0.66, 0, BASE);
		
		CircularGameObject leftEye = new CircularGameObject(leftTentacle, 0.1, WHITE, WHITE);
		CircularGameObject rightEye = new CircularGameObject(rightTentacle, 0.1, WHITE, WHITE);
		leftEye.translate(0.66, 0.0);
		rightEye.translate(0.66, 0.0);

		// Angles of 105 and 75 tilt the stalks 15 degrees to either side of vertical; each eye
		// already sits at (0.66, 0), the far end of its 0.66-long stalk.
		leftTentacle.rotate(105);
		rightTentacle.rotate(75);
		leftTentacle.translate(0.1, 0.1);
		rightTentacle.translate(0.1, 0.1);
		
		new CircularGameObject(leftEye, 0.05, BLACK, BLACK);
		new CircularGameObject(rightEye, 0.05, BLACK, BLACK);
	}
	
	
	private void makeShell(){
		
		// Each ring is a child of the previous ellipse, 0.1 smaller in radius and shifted 0.12
		// down, so the three stack inside one another.
		EllipticalGameObject shell = new EllipticalGameObject(torso, 0.4, SHELL_OUTER, SHELL_OUTER, 1.0, 1.25);
		shell.translate(0.75, 0.50);
		
		EllipticalGameObject ring = new EllipticalGameObject(shell, 0.3, SHELL_MIDDLE, SHELL_MIDDLE, 1.0, 1.25);
		ring.translate(0.0, -0.12);
		
		EllipticalGameObject innerRing = new EllipticalGameObject(ring, 0.2, SHELL_INNER, SHELL_INNER, 1.0, 1.25);
		innerRing.translate(0.0, -0.12);
	}
}
