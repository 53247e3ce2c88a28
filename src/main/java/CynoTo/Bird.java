package CynoTo;

import java.util.Arrays;

/**
 * Represents a bird enemy, programmatically drawn using OpenGL.
 */
public class Bird extends Creature
{
	// Colour constants
	private static final double[] BODY = { 1.0, 1.0, 0.0 };
	private static final double[] BODY_DETAIL = { 1.0, 0.6, 0.2 };
	
	// Polygon for use with beak, tail, etc.
	private static double[][] TRIANGLE =
	{
			{ 0.0, 0.0 },
			{ 0.5, 0.0 },
			{ 0.25, 0.5 }
	};
	
	/**
	 * Constructor for a Bird.
	 * 
	 * @param parent the GameObject parent of this Bird
	 */
	public Bird(GameObject parent)
	{
		super(parent);
		torso = new EllipticalGameObject(this, 0.5, BODY, BODY, 1.25, 0.85);
		// The tilt is applied before the parts are added, so head, legs and details are laid out
		// in the tilted frame.
		torso.rotate(-30);
		
		makeHead();
		makeLegs();
		makeDetails();
		
		torso.scale(0.5);
	}
		
	/**
	 * Draws the legs for the bird.
	 */
	private void makeLegs()
	{
		// Legs
		LineGameObject leftLeg = new LineGameObject(torso, 0, 0, 0, -0.5, BODY);
		leftLeg.translate(-0.1, -0.3);
		// Rotating by 30 cancels the torso's -30 tilt (-30 + 30 = 0), so the legs hang straight.
		leftLeg.rotate(30);
		LineGameObject rightLeg = new LineGameObject(torso, 0, 0, 0, -0.5, BODY);
		rightLeg.translate(0.1, -0.2);
		rightLeg.rotate(30);
		
		// Feet
		PolygonalGameObject leftFoot = new PolygonalGameObject(leftLeg, Arrays.asList(TRIANGLE), BODY_DETAIL, BODY_DETAIL);
		// The leg ends at y -0.5. The triangle is 0.5 wide, and at scale 0.25 that becomes 0.125,
		// so -0.06 roughly centres the foot on the leg.
		leftFoot.translate(-0.06, -0.5);
		leftFoot.scale(0.25);
		PolygonalGameObject rightFoot = new PolygonalGameObject(rightLeg, Arrays.asList(TRIANGLE), BODY_DETAIL, BODY_DETAIL);
		rightFoot.translate(-0.06, -0.5);
		rightFoot.scale(0.25);
	}
	
	/**
	 * Draws the bird's head and eyes.
	 */
	private void makeHead()
	{
		// Head and eyes
		CircularGameObject head = new CircularGameObject(torso, 0.25, BODY, BODY);
		head.translate(-0.75, 0.25);
		
		CircularGameObject leftEye = new CircularGameObject(head, 0.03, BODY_DETAIL, BODY_DETAIL);
		leftEye.translate(-0.15, 0.055);
		CircularGameObject rightEye = new CircularGameObject(head, 0.03, BODY_DETAIL, BODY_DETAIL);
		rightEye.translate(0.0, 0.1);
		
		// Beak
		PolygonalGameObject beak = new PolygonalGameObject(head, Arrays.asList(TRIANGLE), BODY_DETAIL, BODY_DETAIL);
		beak.translate(-0.05, -0.2);
		beak.rotate(135);
		beak.scale(0.4);
	}
	
	/**
	 * Draw the rest of the bird's details (wings, tail).
	 */
	private void makeDetails()
	{
		// Wing
		PolygonalGameObject wing = new PolygonalGameObject(torso, Arrays.asList(TRIANGLE), BODY_DETAIL, BODY_DETAIL);
		wing.translate(0.05, 0.28);
		wing.rotate(-135);
		wing.scale(0.9);
		
		// Tail
		PolygonalGameObject tail = new PolygonalGameObject(torso, Arrays.asList(TRIANGLE), BODY_DETAIL, BODY_DETAIL);
		tail.translate(0.7, 0.5);
		tail.rotate(-30);
		// The negative factor mirrors the triangle on both axes as well as shrinking it to 0.6.
		tail.scale(-0.6);
	}
}
