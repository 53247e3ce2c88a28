/*
 * Builds a baby figure as a tree of shapes. The constructor creates an elliptical torso, then
 * attaches the head, limbs, nipples and pants to it as children, with the face features attached
 * to the head. The torso must exist before makeHead and makeBody run, because every part names it,
 * or the head, as its parent. The torso is scaled only after all the parts are placed, so every
 * offset below is in the torso's unscaled units.
 */
package CynoTo;

import java.util.Arrays;

/**
 * Represents the killer giraffe's baby, programmatically drawn using OpenGL.
 */
public class Baby extends Creature
{
	// Colour constants
	private static final double[] WHITE = { 1.0, 1.0, 1.0 };
	private static final double[] SKIN = { 1.0, 0.8, 0.7 };
	private static final double[] SKIN_DETAIL = { 0.9, 0.5, 0.5 };

	// Points that form the baby's limbs
	private static final double[][] LIMB_LEFT = { 
			{ 0.0, 0.0 },
			{ 0.0, -1.0 },
			{ -0.1, -1.0 },
			{ -0.2, 0.0 } 
	};
	/**
	 * Mirror of LIMB_LEFT across the y axis: each x is negated.
	 */
	private static final double[][] LIMB_RIGHT = { 
			{ 0.0, 0.0 },
			{ 0.0, -1.0 }, 
			{ 0.1, -1.0 }, 
			{ 0.2, 0.0 } 
	};

	// Points that form the baby's pants
	private static final double[][] PANTS = { 
			{ 0.0, 0.0 }, 
			{ 0.42, -0.27 }, 
			{ 0.84, 0.0 } 
	};

	/**
	 * Constructor, sets up the baby.
	 * 
	 * @param parent the GameObject that represents the baby's parent
	 */
	public Baby(GameObject parent)
	{
		super(parent);
		// Radius 0.5 stretched by 1.0 and 1.25 gives x and y radii of 0.5 and 0.625 before
		// scaling.
		torso = new EllipticalGameObject(this, 0.5, SKIN, SKIN, 1.0, 1.25);
		
		makeHead();
		makeBody();
		
		// Halving the torso with an unscaled parent gives global radii of 0.25 by 0.3125.
		torso.scale(0.5);
	}
	
	/**
	 * Draws the baby's body.
	 */
	private void makeBody()
	{
		PolygonalGameObject leftLeg = new PolygonalGameObject(torso, Arrays.asList(LIMB_LEFT), SKIN, SKIN);
		leftLeg.translate(-0.1, -0.2);
		
		PolygonalGameObject rightLeg = new PolygonalGameObject(torso, Arrays.asList(LIMB_RIGHT), SKIN, SKIN);
		rightLeg.translate(0.1, -0.2);
		
		PolygonalGameObject leftArm = new PolygonalGameObject(torso, Arrays.asList(LIMB_LEFT), SKIN, SKIN);
		leftArm.translate(0.0, 0.4);
		// The arms reuse the leg outlines, turned a quarter turn in opposite directions and
		// attached higher on the torso.
		leftArm.rotate(-90);
		
		PolygonalGameObject rightArm = new PolygonalGameObject(torso, Arrays.asList(LIMB_RIGHT), SKIN, SKIN);
		rightArm.translate(0.0, 0.4);
		rightArm.rotate(90);

		CircularGameObject leftNipple = new CircularGameObject(torso, 0.02, SKIN_DETAIL, SKIN_DETAIL);
		CircularGameObject rightNipple = new CircularGameObject(torso, 0.02, SKIN_DETAIL, SKIN_DETAIL);
		leftNipple.translate(-0.2, 0.3);
		rightNipple.translate(0.2, 0.3);
		
		PolygonalGameObject pants = new PolygonalGameObject(torso, Arrays.asList(PANTS), WHITE, WHITE);
		// The pants triangle spans x from 0 to 0.84, so shifting it by -0.42 centres it on the
		// torso's vertical axis.
		pants.translate(-0.42, -0.36);
	}

	/**
	 * Draws the baby's head.
	 */
	private void makeHead()
	{
		CircularGameObject head = new CircularGameObject(torso, 0.4, SKIN, SKIN);
		// Places the head centre 1.0 above the torso centre.
		head.translate(0.0, 1.0);
		
		// Face
		LineGameObject mouth = new LineGameObject(head, -0.1, -0.2, 0.1, -0.2, SKIN_DETAIL);
		// The mouth runs from x -0.1 to 0.1 at y -0.2, below the head's centre.
		mouth.setWidth(3);
		
		// Eyes
		CircularGameObject leftEye = new CircularGameObject(head, 0.03, SKIN_DETAIL, SKIN_DETAIL);
		CircularGameObject rightEye = new CircularGameObject(head, 0.03, SKIN_DETAIL, SKIN_DETAIL);
		leftEye.translate(-0.1, 0.1);
		rightEye.translate(0.1, 0.1);
	}
}
