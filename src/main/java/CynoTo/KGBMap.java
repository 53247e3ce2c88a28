package CynoTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class KGBMap extends GameObject {
	// colours used a lot
	private static final double[] GROUND_COLOR = { .05, 0.2, .05 };

	// the empty margin on either side of the screen that the prey enter from
	private static final double MARGIN = 3.0;
	// the level of the KGB's position
	private static final double CHAR_LEVEL = -3.0;

	// Background stuff.
	private Sun sun;
	private List<Cloud> clouds;
	private List<Tree> trees;
	private PolygonalGameObject ground;

	// the main protagonist
	private MyCoolGameObject mainChar;

	// the delicious source of sustenance
	private Creature prey;

	//	world boundaries
	//		-because all children are children of MAP instead of children
	//		of each other, can move each independently to stay onscreen
	private double width = findWidth();
	/**
	 * Field initialisers run after super(parent) but before the constructor body, so width and
	 * height are ready for the clouds and ground. findWidth must only use constants.
	 */
	private double height = findHeight();

	// constructor
	public KGBMap(GameObject parent) {
		super(parent);

		//	create sun and position it on background
		sun = new Sun(this);
		sun.translate(0, 7);
		sun.scale(2.5);

		//	clouds
		makeClouds();

		// ground
		double[][] ground_points = getGroundPoints();
		ground = new PolygonalGameObject(this,
				Arrays.asList(ground_points),
				GROUND_COLOR, GROUND_COLOR);

		//	trees
		makeTrees();

		// main char
		makeMainChar();

		// prey
		makePrey();
	}

	// getters and setters
	public double getWidth() { return width; }
	public void setWidth(double w) { width = w; }
	public double getHeight() { return height; }
	public void setHeight(double h) { height = h; }

	// getter tool methods for dependent fields

	// (make compliant with window aspect ratio)
	private double findWidth() {
		// aspect = 4.0/3
		double ratio = 4.0/3;
		// 10 × 4/3 ≈ 13.33, plus MARGIN 3 gives about 16.33.
		return (Game.CAMERA_SCALE * ratio) + MARGIN;
	}
	private double findHeight() {
		return Game.CAMERA_SCALE;
	}

	// initialisation methods
	private void makeTrees() {
		trees = new ArrayList<>();

		// Trees are children of ground, so their offsets are relative to the ground object rather
		// than the map directly.
		Tree t1 = new Tree(ground);
		t1.translate(-9, -.5);
		t1.scale(6);

		Tree t2 = new Tree(ground);
		t2.translate(1, 0);
		t2.scale(3);

		Tree t3 = new Tree(ground);
		t3.translate(6, -2.5);
		t3.scale(10);

		trees.add(t1);
		trees.add(t2);
		trees.add(t3);
	}
	private void makeClouds() {
		clouds = new ArrayList<>();

		Cloud c1 = new Cloud(this);
		c1.translate(-11,7.5);
		c1.scale(6);

		Cloud c2 = new Cloud(this);
		c2.translate(-2, 4);
		c2.scale(4);

		Cloud c3 = new Cloud(this);
		c3.translate(10, 6);
		c3.scale(5);

		clouds.add(c1);
		clouds.add(c2);
		clouds.add(c3);

		// Must run after the list is filled. Each cloud is given the current width.
		animateClouds();
	}
	private void animateClouds() {
		for (Cloud c : clouds) {
			c.init(width);
		}
	}
	private double[][] getGroundPoints() {
		// A rectangle from x -width to width and y 0 down to -height, about 32.67 by 10.
		return new double[][] {
				{-width,0}, {-width,-height}, {width,-height}, {width,0}
		};
	}
	private void makeMainChar() {
		mainChar = new MyCoolGameObject();
		mainChar.translate(-9, -3);
		mainChar.scale(9);
	}
	private void makePrey() {
		int type = pickRandomType();

		switch(type) {
		case 0:
			// Prey hangs off ROOT, not the map, so the map's transforms don't apply to it.
			prey = new Baby(GameObject.ROOT);
			break;
		case 1:
			prey = new Dog(GameObject.ROOT);
			break;
		case 2:
			prey = new Snail(GameObject.ROOT);
			break;
		case 3:
			prey = new Bird(GameObject.ROOT);
			break;
		case 4:
			prey = new Dinosaur(GameObject.ROOT);
			break;
		// Never reached, since nextInt(5) returns only 0 to 4.
		default:
			prey = new Baby(GameObject.ROOT);
			break;
		}

		prey.translate(0, CHAR_LEVEL + pickRandomOffset());
		prey.scale(6);

		prey.init(width);
	}

	private int pickRandomType() {
		return new Random().nextInt(5);
	}
	/**
	 * 40% of results fall in (-2, 0], 40% in [0, 2), and 20% are exactly 0. Added to CHAR_LEVEL
	 * -3, prey y lies between -5 and -1.
	 */
	private double pickRandomOffset() {
		Random r = new Random();
		int num = r.nextInt(100);

		double offset = 0;

		if (num < 80) {
			offset = 2 * r.nextDouble();

			if (num < 40) {
				offset = -offset;
			}
		}

		return offset;
	}

	@Override
	public void update(double dt) {
		// instantiate a new object if the prey is dead
		if (!prey.isAlive()) {
			// Destroying it first removes it and its children from ROOT and ALL_OBJECTS before the
			// replacement is made.
			prey.destroy();

			makePrey();
		}
	}
}
