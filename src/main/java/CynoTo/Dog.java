package CynoTo;

import java.util.Arrays;

/**
 * Represents a dog enemy, programmatically drawn using OpenGL.
 */
public class Dog extends Creature
{
	// Colour constants
	private static final double[] BROWN = { 0.6, 0.3, 0.0 };
	private static final double[] DARK_BROWN = { 0.4, 0.1, 0.0 };
	
	// Points that form the dog's legs and face
	private static final double[][] LIMB =
		{ 
			{ 0.0, 0.0 },
			{ 0.0, -0.25 },
			{ -0.1, -0.25 },
			{ -0.2, 0.0 }
		};
	private static final double[][] FACE = 
		{
			{ 0.0, 0.0 },
			{ -0.6, 0.29 },
			{ 0.0, 0.58 }
		};
	private static final double[][] TAIL =
		{
			{ 0.0, 0.0 },
			{ 0.0, 0.15 },
			{ 0.4, 0.4 }
		};
	
	/**
	 * Constructor for a new Dog object.
	 * 
	 * @param parent the GameObject parent of this Dog.
	 */
	public Dog(GameObject parent)
	{
		super(parent);
		// The half-extents are 1.0 by 0.375 before the scale(0.5) below.
		torso = new EllipticalGameObject(this, 0.5, BROWN, BROWN, 2.0, 0.75);
		
		makeHead();
		makeLegs();
		makeTail();
		
		torso.scale(0.5);
	}
	
	/**
	 * Draws the dog's head and facial details.
	 */
	private void makeHead()
	{
		// Head and eyes
		CircularGameObject head = new CircularGameObject(torso, 0.3, BROWN, BROWN);
		// The torso's front end is at x -1.0, so -1.1 puts the head just past it.
		head.translate(-1.1, 0.5);
		
		EllipticalGameObject ear = new EllipticalGameObject(head, 0.2, DARK_BROWN, DARK_BROWN, 1.0, 2.0);
		ear.translate(0.2, -0.3);
		
		// Face
		PolygonalGameObject face = new PolygonalGameObject(head, Arrays.asList(FACE), BROWN, BROWN);

		// Nose
		PolygonalGameObject nose = new PolygonalGameObject(head, Arrays.asList(FACE), DARK_BROWN, DARK_BROWN);
		// FACE scaled by 0.17 reaches only about 0.1 in x. The nose is a child of head, not face,
		// so the face shift below does not move it.
		nose.translate(-0.6, -0.05);
		nose.scale(0.17);
		
		// Eyes
		CircularGameObject leftEye = new CircularGameObject(head, 0.025, DARK_BROWN, DARK_BROWN);
		leftEye.translate(-0.2, 0.1);
		CircularGameObject rightEye = new CircularGameObject(head, 0.025, DARK_BROWN, DARK_BROWN);
		rightEye.translate(-0.05, 0.1);
		
		// Mouth
		LineGameObject mouth = new LineGameObject(face, -0.35, 0.16, 0, 0.16, DARK_BROWN);
		// The mouth is a child of face, so it moves with the shift below.
		mouth.setWidth(3);
		
		// FACE spans y from 0 to 0.58, so -0.29 centres it vertically on the head.
		face.translate(-0.1, -0.29);
	}
	
	/**
	 * Draws the dog's legs.
	 */
	private void makeLegs()
	{
		PolygonalGameObject leftFrontLeg = new PolygonalGameObject(torso, Arrays.asList(LIMB), BROWN, BROWN);
		// LIMB extends 0.2 to the left of its attach point, so the x offsets mark each leg's right
		// edge.
		leftFrontLeg.translate(-0.45, -0.28);
		
		PolygonalGameObject leftBackLeg = new PolygonalGameObject(torso, Arrays.asList(LIMB), BROWN, BROWN);
		leftBackLeg.translate(-0.25, -0.28);
		
		PolygonalGameObject rightFrontLeg = new PolygonalGameObject(torso, Arrays.asList(LIMB), BROWN, BROWN);
		rightFrontLeg.translate(0.45, -0.28);
		
		PolygonalGameObject rightBackLeg = new PolygonalGameObject(torso, Arrays.asList(LIMB), BROWN, BROWN);
		rightBackLeg.translate(0.65, -0.28);
	}
	
	/**
	 * Draws the dog's tail.
	 */
	private void makeTail()
	{
		PolygonalGameObject tail = new PolygonalGameObject(torso, Arrays.asList(TAIL), DARK_BROWN, DARK_BROWN);
		// The torso's rear end is at x 1.0, so the tail starts at the tip.
		tail.translate(1.0, 0);
		tail.rotate(25);
	}
}
