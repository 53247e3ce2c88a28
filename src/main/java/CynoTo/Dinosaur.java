package CynoTo;

import java.util.Arrays;

/**
 * Represents a dinosaur enemy, programmatically drawn using OpenGL.
 */
public class Dinosaur extends Creature
{
	// Colour constants
	private static final double[] BODY = { 0.5, 0.4, 0.1 };
	private static final double[] BODY_DETAIL = { 0.3, 0.2, 0.0 };
	
	// Points that form the dinosaurs' limbs and tail
	private static final double[][] TAIL =
		{ 
			{ 0.0, 0.0 },
			{ 0.0, 0.2 },
			{ 0.75, 0.1 }
		};
	/**
	 * The limb is 0.15 wide and 1.15 long, hanging left and down from its attach point.
	 */
	private static final double[][] LIMB = 
		{ 
				{ 0.0, 0.0 },
				{ -0.15, 0.0 },
				{ -0.15, -1.15 },
				{ 0.0, -1.15 }
		};

	/**
	 * Constructor for a new Dinosaur object.
	 * 
	 * @param parent the GameObject parent of this Dinosaur.
	 */
	public Dinosaur(GameObject parent)
	{
		super(parent);
		torso = new EllipticalGameObject(this, 0.5, BODY, BODY, 1.75, 1.0);
		// The rotation comes first, so head, limbs and tail are positioned along the tilted torso
		// axis.
		torso.rotate(130);
		
		makeHead();
		makeLimbs();
		makeTail();
		
		// Scaling last shrinks the torso and all attached parts together.
		torso.scale(0.75);
	}
		
	/**
	 * Draws the dinosaur's tail.
	 */
	private void makeTail()
	{
		PolygonalGameObject tail = new PolygonalGameObject(torso, Arrays.asList(TAIL), BODY, BODY);
		tail.translate(-0.7, -0.3);
		tail.rotate(-117);
		tail.scale(1.5);
	}
	
	/**
	 * Draws the dinosaur's limbs.
	 */
	private void makeLimbs()
	{
		// Legs
		PolygonalGameObject leftLeg = new PolygonalGameObject(torso, Arrays.asList(LIMB), BODY, BODY);
		leftLeg.translate(-0.1, -0.04);
		// Rotating by -130 cancels the torso's 130 tilt, so the legs hang vertically.
		leftLeg.rotate(-130);
		
		PolygonalGameObject rightLeg = new PolygonalGameObject(torso, Arrays.asList(LIMB), BODY, BODY);
		rightLeg.translate(-0.3, -0.27);
		rightLeg.rotate(-130);
		
		// Arms
		PolygonalGameObject leftArm = new PolygonalGameObject(torso, Arrays.asList(LIMB), BODY, BODY);
		leftArm.translate(0.23, -0.22);
		// The net angle is 130 + 150 = 280, so the arms hang at a different angle from the legs.
		leftArm.rotate(150);
		leftArm.scale(0.8);
		
		PolygonalGameObject rightArm = new PolygonalGameObject(torso, Arrays.asList(LIMB), BODY, BODY);
		rightArm.translate(0.0, -0.1);
		rightArm.rotate(150);
		rightArm.scale(0.8);
	}
	
	/**
	 * Draws the dinosaur's head.
	 */
	private void makeHead()
	{		
		// Head and eyes
		EllipticalGameObject head = new EllipticalGameObject(torso, 0.3, BODY, BODY, 1.25, 1.0);
		// The torso's half-length along its axis is 0.5 × 1.75 = 0.875, so 1.2 places the head
		// beyond its end.
		head.translate(1.2, 0.0);
		head.rotate(45);
		
		CircularGameObject leftEye = new CircularGameObject(head, 0.02, BODY_DETAIL, BODY_DETAIL);
		leftEye.translate(0.1, -0.1);
		CircularGameObject rightEye = new CircularGameObject(head, 0.02, BODY_DETAIL, BODY_DETAIL);
		rightEye.translate(0.0, -0.05);
		
		// Face
		LineGameObject mouth = new LineGameObject(head, 0, 0, 0.375, 0, BODY_DETAIL);
		mouth.setWidth(3);
		// The mouth length 0.375 equals the head's x radius, 0.3 × 1.25.
		mouth.translate(-0.05, 0.15);
	}
}
