/*
 * Builds a figure under ROOT. An elliptical torso parents the neck, head, legs, arms with guns,
 * tail, spots and glasses, and each part's translate and rotate are given in its parent's frame.
 * The constructor must call makeUpperBody before makeGlasses, because the glasses attach to head.
 * makeArms sets the two guns that showGuns and update use. Each frame, update polls the shared
 * Mouse: a left click toggles the glasses or fires both guns, and a right click toggles the guns.
 */
package CynoTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCoolGameObject extends GameObject {
	
	private static final double[] MAIN_COLOUR = {1.0, 0.5, 0};
	private static final double[] OTHER_COLOUR = {0.6, 0.3, 0};
	private static final int LEFT_BUTTON = 1;
	private static final int RIGHT_BUTTON = 3;
	private static final double[][] NECK_POINTS =  {{0.5, 0.0}, {0.4, 3.0}, {0.1, 3.0}, {0.0, 0.0}};
	private static final double[][] LEG_POINTS =   {{0.22, 0.0}, {0.0, 0.0}, {0.0, -2.0}, {0.22, -2.0}};
	private static final double[][] ARM_POINTS =   {{0.0, 0.0}, {1.1, 0.0}, {1.1, 0.17}, {0.0, 0.17}};
	private static final double[][] TAIL_POINTS =  {{0.0, 0.0}, {-1.25, 0.0}, {-1.25, 0.1}, {0.0, 0.1}};
	private static final double[][] HORN_POINTS =  {{0.0, 0.0}, {0.05, 0.0}, {0.05, 0.3}, {0.0, 0.3}};
	
	/**
	 * Both flags start true and change only through showGlasses and showGuns, which update calls
	 * with the negated flag.
	 */
	private boolean thugLifeMode = true;
	private boolean gunsMode = true;

	private GameObject torso;
	private GameObject head;
	private Glasses glasses;
	private Gun rightGun;
	private Gun leftGun;
	private GameObject rightEye;
	private GameObject leftEye;
	private List<EllipticalGameObject> spots; 
	

	///////////constructor/////////
	public MyCoolGameObject() {
		super(ROOT);
		torso = new EllipticalGameObject(this, 1.25, MAIN_COLOUR, MAIN_COLOUR, 1.0, 0.5);
		makeUpperBody();
		makeLegs();
		makeArms();
		makeTail();
		makeSpots();
		makeGlasses();
		// Scaling the torso last shrinks every part built beneath it to a quarter, so all offsets
		// above are in unscaled torso units.
		torso.scale(0.25);
	}


	//
	// Private: Make an individual part
	//
	private void makeUpperBody(){
		PolygonalGameObject neck = new PolygonalGameObject(torso, Arrays.asList(NECK_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		neck.translate(0.75, 0.0);
		
		// The neck trapezoid narrows from 0.5 wide at its base to 0.3 at y = 3, so translating the
		// head by (0.6, 3.0) seats it at the neck's top edge.
		head = new EllipticalGameObject(neck, 0.5, MAIN_COLOUR, MAIN_COLOUR, 1.0, 0.5);
		head.translate(0.6, 3.0);
		
		EllipticalGameObject rightEar = new EllipticalGameObject(head, 0.1, MAIN_COLOUR, MAIN_COLOUR, 0.75, 1.5);
		rightEar.translate(0.02, 0.35);
		rightEar.rotate(-10);
		
		EllipticalGameObject leftEar = new EllipticalGameObject(head, 0.1, MAIN_COLOUR, MAIN_COLOUR, 0.75, 1.5);
		leftEar.translate(-0.42, 0.22);
		leftEar.rotate(20);
		
		PolygonalGameObject rightHorn = new PolygonalGameObject(head, Arrays.asList(HORN_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		rightHorn.translate(-0.18, 0.2);
		rightHorn.rotate(-5);
		
		PolygonalGameObject leftHorn = new PolygonalGameObject(head, Arrays.asList(HORN_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		leftHorn.translate(-0.27, 0.2);
		leftHorn.rotate(15);
		
		LineGameObject mouth = new LineGameObject(head, 0, 0, 0.46, 0, OTHER_COLOUR);
		mouth.setWidth(3);
		mouth.translate(0.0, -0.10);
		
		// The eyes are kept in fields because showGuns passes them to the guns' moveMuzzle.
		rightEye = new CircularGameObject(head, 0.05, OTHER_COLOUR, OTHER_COLOUR);
		rightEye.translate(0.0, 0.15);
		
		leftEye = new CircularGameObject(head, 0.05, OTHER_COLOUR, OTHER_COLOUR);
		leftEye.translate(-0.2, 0.1);
	}
	
	
	private void makeLegs(){
		
		// Each leg is a 0.22-wide rectangle hanging 2 units below its anchor; anchors at x = 0.75,
		// 0.35, -0.45 and -0.85 give a front pair and a back pair.
		PolygonalGameObject frontRightLeg = new PolygonalGameObject(torso, Arrays.asList(LEG_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		frontRightLeg.translate(0.75, 0.0);
		
		PolygonalGameObject frontLeftLeg = new PolygonalGameObject(torso, Arrays.asList(LEG_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		frontLeftLeg.translate(0.35, 0.0);
		
		PolygonalGameObject backRightLeg = new PolygonalGameObject(torso, Arrays.asList(LEG_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		backRightLeg.translate(-0.45, 0.0);
		
		PolygonalGameObject backLeftLeg = new PolygonalGameObject(torso, Arrays.asList(LEG_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		backLeftLeg.translate(-0.85, 0.0);
	}
	
	
	private void makeArms(){
		PolygonalGameObject rightArm = new PolygonalGameObject(torso, Arrays.asList(ARM_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		rightArm.translate(1.0, 0.2);
		rightArm.rotate(5);
		PolygonalGameObject leftArm = new PolygonalGameObject(torso, Arrays.asList(ARM_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		leftArm.translate(1.0, -0.1);
		leftArm.rotate(-5);
		
		// The arm rectangle runs 1.1 along x, so translating each gun to (1, 0.1) in its arm's
		// frame puts it near the arm's end.
		rightGun = new Gun(rightArm);
		rightGun.translate(1, 0.1);
		leftGun = new Gun(leftArm);
		leftGun.translate(1, 0.1);
	}
	
	
	private void makeTail(){
		PolygonalGameObject tail = new PolygonalGameObject(torso, Arrays.asList(TAIL_POINTS), MAIN_COLOUR, MAIN_COLOUR);
		tail.translate(-1.1, 0.1);
		tail.rotate(45);
		
		// Placed at (-1.25, 0.05), the far end of the 1.25-long tail bar, and turned -90 so the
		// small trapezoid caps that end.
		PolygonalGameObject tailEnd = new PolygonalGameObject(tail, Arrays.asList( new double[][]{{-0.05, 0.2}, {-0.1, 0}, {0.1, 0}, {0.05, 0.2}} ), OTHER_COLOUR, OTHER_COLOUR);
		tailEnd.translate(-1.25, 0.05);
		tailEnd.rotate(-90);
	}
	
	
	private void makeSpots(){
		// All seven spots share radius 0.15 and a 1.0 to 0.75 ratio and differ only in placement;
		// each is also collected in the spots list.
		spots = new ArrayList<EllipticalGameObject>();
		
		EllipticalGameObject s1 = new EllipticalGameObject(torso, 0.15, OTHER_COLOUR, OTHER_COLOUR, 1.0, 0.75);
		s1.translate(0.0, -0.05);
		s1.rotate(5);
		spots.add(s1);
		
		EllipticalGameObject s2 = new EllipticalGameObject(torso, 0.15, OTHER_COLOUR, OTHER_COLOUR, 1.0, 0.75);
		s2.translate(-0.4, 0.3);
		s2.rotate(-15);
		spots.add(s2);
		
		EllipticalGameObject s3 = new EllipticalGameObject(torso, 0.15, OTHER_COLOUR, OTHER_COLOUR, 1.0, 0.75);
		s3.translate(0.35, 0.4);
		spots.add(s3);
		
		EllipticalGameObject s4 = new EllipticalGameObject(torso, 0.15, OTHER_COLOUR, OTHER_COLOUR, 1.0, 0.75);
		s4.translate(-0.58, -0.35);
		s4.rotate(13);
		spots.add(s4);
		
		EllipticalGameObject s5 = new EllipticalGameObject(torso, 0.15, OTHER_COLOUR, OTHER_COLOUR, 1.0, 0.75);
		s5.translate(0.60, -0.32);
		spots.add(s5);
		
		EllipticalGameObject s6 = new EllipticalGameObject(torso, 0.15, OTHER_COLOUR, OTHER_COLOUR, 1.0, 0.75);
		s6.translate(-1.0, 0.1);
		s6.rotate(-20);
		spots.add(s6);
		
		EllipticalGameObject s7 = new EllipticalGameObject(torso, 0.15, OTHER_COLOUR, OTHER_COLOUR, 1.0, 0.75);
		s7.translate(0.85, 0.20);
		s7.rotate(15);
		spots.add(s7);
	}


	private void makeGlasses(){
		glasses = new Glasses(head);
		glasses.translate(-0.48, 0.05);
		glasses.rotate(10);
	}
	

	////////thuglife isWearingGlasses, isHoldingGuns///////
	public boolean isWearingGlasses(){
		return thugLifeMode;
	}
	
	
	public void showGlasses(boolean yes){
		thugLifeMode = yes;
		glasses.show(yes);
	}

	
	public boolean isHoldingGuns(){
		return gunsMode;
	}
	
	
	/**
	 * Showing the guns resets both muzzles, while hiding them calls moveMuzzle with the eye on
	 * each gun's side, before the flag and visibility change.
	 */
	public void showGuns(boolean yes){
		if(yes == true){
			rightGun.resetMuzzle();
			leftGun.resetMuzzle();
		} else{
			rightGun.moveMuzzle(rightEye);
			leftGun.moveMuzzle(leftEye);
		}
		
		gunsMode = yes;
		rightGun.show(yes);
		leftGun.show(yes);
	}
	
	
	
	//
	// Left click on the head toggles the glasses, elsewhere it shoots;
	// right click toggles the guns
	//
	@Override
	public void update(double dt){
		// A right press is handled only when no left press was reported in the same frame.
		if(Mouse.theMouse.wasPressed(LEFT_BUTTON)){
			double[] p = Mouse.theMouse.getPosition();
		
			if (head.collidesWith(p)) {
				showGlasses(!thugLifeMode);
				
			} else if(rightGun.isValidShot()) {
				rightGun.shoot();
				leftGun.shoot();
			}
		} else if (Mouse.theMouse.wasPressed(RIGHT_BUTTON)){
			showGuns(!gunsMode);
		}
	}

}
