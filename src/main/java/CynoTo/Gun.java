package CynoTo;

import java.util.Arrays;

public class Gun extends PolygonalGameObject {
	// colours and such
	private static final double[][] BARREL = {
		{0,0}, {.65,0}, {.65,.15}, {0, .15}
	};
	private static final double[][] GRIP = {
		{0,0}, {-.1,-.3}, {.05,-.3}, {.2,0}
	};
	private static final double[][] FINGER_HOLE = {
		{.1,0}, {.1,-.15}, {.3,-.15}, {.3,.1}
	};

	private static final double[] GREY = { .5, .5, .5 };
	private static final double[] NEON_GREEN = { .1, 1, .4 };

	// the duration that the laser stays on after shooting
	private static double DURATION = 0.2;

	// its functional parts
	private CircularGameObject muzzle;
	private LineGameObject laser;

	private double laserLife;
	private boolean laserOn;

	private static double MUZZLE_X = .65;
	private static double MUZZLE_Y = .075;

	public Gun(GameObject parent) {
		super(parent, Arrays.asList(BARREL), GREY, GREY);

		// Add the other bits.
		new PolygonalGameObject(this, Arrays.asList(GRIP), GREY, GREY);
		new PolygonalGameObject(this, Arrays.asList(FINGER_HOLE), null, GREY);

		// Create the muzzle.
		//	It'll be a child of this by default. Just make sure to call
		//	moveMuzzle if it's taking position control to someone else, and
		//	call resetMuzzle when control passes back.
		muzzle = new CircularGameObject(this, 0.01, null, null);
		// The end of the barrel, halfway up: barrel is .65 long and .15 tall.
		muzzle.translate(MUZZLE_X, MUZZLE_Y);

		laserOn = false;
	}

	public CircularGameObject getMuzzle() { return muzzle; }
	public void setMuzzle(CircularGameObject m) { muzzle = m; }

	// methods to transfer the muzzle to a different parent and to put it
	//	back at the end of the barrel
	public void moveMuzzle(GameObject newParent) {
		// Already attached there, so leave it alone rather than snapping it back to the new
		// parent's origin.
		if (muzzle.getParent().equals(newParent)) {
			return;
		}

		muzzle.setParent(newParent);
		muzzle.setPosition(0, 0);
	}
	public void resetMuzzle() {
		// setParent keeps the global position, so the local position has to be reset afterwards to
		// put the muzzle back on the barrel.
		muzzle.setParent(this);
		muzzle.setPosition(MUZZLE_X, MUZZLE_Y);
	}

	// is on the right side of the muzzle (ie. firing in the correct direction)
	public boolean isValidShot() {
		double[] p = Mouse.theMouse.getPosition();
		double[] g = muzzle.getGlobalPosition();

		// Only x is compared. The mouse must be strictly right of the muzzle in global
		// co-ordinates, and equal x counts as invalid.
		if (p[0] > g[0]) {
			return true;
		}
		return false;
	}

	// laser stuff
	public void turnLaserOn(double[] target) {
		// Destroy the previous line first so only one laser exists at a time.
		if (laserOn) {	turnLaserOff();	}

		laserOn = true;

		// Parented to ROOT with global end points, so the laser stays where it was fired and does
		// not follow the gun afterwards.
		laser = new LineGameObject(GameObject.ROOT, muzzle.getGlobalPosition(),
				target,	NEON_GREEN);

		laserLife = DURATION;
	}
	public void turnLaserOff() {
		laserOn = false;

		// Within this class it is only called while laserOn is true, when laser holds the line
		// made by turnLaserOn.
		laser.destroy();
	}
	// the shots
	public void shoot() {
		double[] target = Mouse.theMouse.getPosition();

		turnLaserOn(target);
	}

	// animation
	@Override
	public void update(double dt) {
		if (laserOn) {
			// The laser lasts DURATION (0.2) of accumulated dt, so at dt 0.05 it goes off after
			// about four updates.
			laserLife -= dt;

			if (laserLife <= 0) {
				turnLaserOff();
			}
		}
	}
}
