/*
 * Plays the whole game on an offscreen GL drawable. start builds a fresh scene, and frames calls
 * display, which runs GameEngine.display: every update, then the camera's view, the mouse's copy
 * of that view, and the draw from ROOT. Presses go straight to Mouse.theMouse and take effect in
 * the frame that pressAt runs after them. Checks either read pixels back from the surface or walk
 * the object tree; timed effects use Thread.sleep because the engine's dt comes from
 * System.nanoTime.
 */
package CynoTo;

import static org.junit.Assert.*;

import com.jogamp.common.nio.Buffers;
import com.jogamp.opengl.GL;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLDrawableFactory;
import com.jogamp.opengl.GLOffscreenAutoDrawable;
import com.jogamp.opengl.GLProfile;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//	The jobs of the game, played as Game.main joins its parts: a Camera on
//	ROOT, a GameEngine on a real GL drawable, new Game(), and mouse events
//	at window pixels sent to Mouse.theMouse.
public class JobsTest {
	/**
	 * 0.2 and 0.6 of 255 are 51 and 153, so the sky pixel reads about (51, 153, 255).
	 */
	private static final float[] SKY_COLOR = { 0.2f, 0.6f, 1, 1.0f };
	private static final double[] RED = { 1.0, 0.0, 0.0 };
	/**
	 * A press lands on the centre of a whole pixel, at most half a pixel (1/60 of a unit) from the
	 * point aimed at, so world points are compared within 0.05.
	 */
	private static final double NEAR = 0.05;

	private GLOffscreenAutoDrawable drawable;
	private int surfaceScale;

	//	a fresh game on a surface of 800x600 window pixels times the scale
	private void start(int scale) {
		// ROOT and ALL_OBJECTS are static, so the previous scene, its camera included, is
		// destroyed first. The loop walks a copy because destroy removes each child from ROOT's
		// list.
		for (GameObject g : new ArrayList<GameObject>(GameObject.ROOT.getChildren())) {
			g.destroy();
		}
		surfaceScale = scale;
		GLCapabilities caps = new GLCapabilities(GLProfile.getDefault());
		// The surface is scale times 800x600 pixels, while events stay in window pixels; the same
		// factor goes to setSurfaceScale below.
		drawable = GLDrawableFactory.getFactory(caps.getGLProfile())
				.createOffscreenAutoDrawable(null, caps, null, 800 * scale, 600 * scale);
		// With no swap after display, pixel() reads the frame that was just drawn.
		drawable.setAutoSwapBufferMode(false);

		// The camera is added before new Game(), so it is ROOT's first child.
		Camera camera = new Camera(GameObject.ROOT);
		camera.setScale(Game.CAMERA_SCALE);
		camera.setBackground(SKY_COLOR);
		new Game();
		drawable.addGLEventListener(new GameEngine(camera));
		Mouse.theMouse.setSurfaceScale(new float[] { scale, scale });
		// The drawable runs init, which starts the engine's clock, before its first display. A
		// frame must also run before any press, so that Mouse holds a view to convert it with.
		frames(2);
	}
	@Before
	public void setUp() { start(1); }
	@After
	public void tearDown() { drawable.destroy(); }

	private void frames(int n) {
		for (int i = 0; i < n; i++) {
			drawable.display();
		}
	}
	//	a press at window pixels, then the frame that handles it
	private void pressAt(int button, int x, int y) {
		// mousePressed runs on the test thread and records the position and button; the next
		// frame's startFrame moves the button into the set that wasPressed reads.
		Mouse.theMouse.mousePressed(new MouseEvent(new Canvas(), MouseEvent.MOUSE_PRESSED,
				0, 0, x, y, 1, false, button));
		frames(1);
	}
	//	a press on the window pixel showing a world point (30 pixels a unit)
	private void press(int button, double[] p) {
		// A world point (x, y) maps to (400 + 30x, 300 - 30y); for example, (5,8) is window pixel
		// (550, 60).
		pressAt(button, (int) Math.floor(400 + p[0] * 30), (int) Math.floor(300 - p[1] * 30));
	}
	//	colour of a surface pixel, counted from the top left
	private int[] pixel(int x, int y) {
		ByteBuffer b = Buffers.newDirectByteBuffer(3);
		drawable.invoke(true, d -> {
			// GL rows count from the bottom, so a row counted from the top is flipped; invoke runs
			// this on the drawable's GL thread and waits for it.
			d.getGL().glReadPixels(x, d.getSurfaceHeight() - 1 - y, 1, 1, GL.GL_RGB,
					GL.GL_UNSIGNED_BYTE, b);
			return true;
		});
		// Masking turns the signed bytes into values from 0 to 255.
		return new int[] { b.get(0) & 255, b.get(1) & 255, b.get(2) & 255 };
	}
	private static void assertColour(double[] rgb, int[] pixel) {
		for (int i = 0; i < 3; i++) {
			// Expected channels are scaled to 0-255 and may differ by 2 for rounding.
			assertEquals(rgb[i] * 255, pixel[i], 2);
		}
	}

	private static <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (GameObject g : GameObject.ALL_OBJECTS) {
			if (type.isInstance(g)) {
				found.add(type.cast(g));
			}
		}
		return found;
	}
	private static Creature prey() {
		List<Creature> prey = all(Creature.class);
		// Exactly one creature lives at a time, and each call checks that again.
		assertEquals(1, prey.size());
		return prey.get(0);
	}
	/**
	 * Unlike all(), which scans every object, this looks only at ROOT's direct children.
	 */
	private static List<LineGameObject> lasers() {
		List<LineGameObject> lasers = new ArrayList<LineGameObject>();
		for (GameObject g : GameObject.ROOT.getChildren()) {
			if (g instanceof LineGameObject) {
				lasers.add((LineGameObject) g);
			}
		}
		return lasers;
	}
	//	a point inside the prey: the centre of its torso, or of the snail's shell
	private static double[] onPrey() {
		GameObject t = prey().getTorso();
		if (!(t instanceof CircularGameObject)) {
			t = t.getChildren().get(0);
		}
		return t.getGlobalPosition();
	}
	private static void assertNear(double[] expected, double[] actual) {
		assertEquals(expected[0], actual[0], NEAR);
		assertEquals(expected[1], actual[1], NEAR);
	}

	@Test
	public void sceneIsDrawnFromRoot() {
		// At 30 pixels a unit, row 90 is world y = 7, in the sun; row 595 is near the bottom edge,
		// in the ground.
		assertColour(new double[] { 0.2, 0.6, 1 }, pixel(400, 5));
		assertColour(new double[] { .05, 0.2, .05 }, pixel(400, 595));
		assertColour(new double[] { 1, 1, 0 }, pixel(400, 90));

		List<GameObject> top = GameObject.ROOT.getChildren();
		assertTrue(top.get(0) instanceof Camera);
		assertTrue(top.get(1) instanceof KGBMap);
		assertTrue(top.get(2) instanceof MyCoolGameObject);
		assertTrue(top.contains(prey()));
		// The map's children come in order: the sun, three clouds, then a node whose three
		// children are trees.
		List<GameObject> map = top.get(1).getChildren();
		assertTrue(map.get(0) instanceof Sun);
		for (int i = 1; i <= 3; i++) {
			assertTrue(map.get(i) instanceof Cloud);
		}
		assertEquals(3, map.get(4).getChildren().size());
		for (GameObject tree : map.get(4).getChildren()) {
			assertTrue(tree instanceof Tree);
		}
		assertTrue(all(Glasses.class).get(0).isShowing());
		assertEquals(2, all(Gun.class).size());
		for (Gun gun : all(Gun.class)) {
			assertTrue(gun.isShowing());
		}
	}

	@Test
	public void cloudsDriftAndWrap() {
		double width = all(KGBMap.class).get(0).getWidth();
		// Each cloud gets its own frame and moves 0.001 in x; the 1e-9 tolerance shows the step is
		// per frame, not scaled by dt.
		for (Cloud c : all(Cloud.class)) {
			double x = c.getGlobalPosition()[0];
			frames(1);
			assertEquals(x + 0.001, c.getGlobalPosition()[0], 1e-9);
		}
		Cloud cloud = all(Cloud.class).get(0);
		cloud.setPosition(width - 0.0005, 7.5);
		frames(1);
		// Placed 0.0005 short of the width, the cloud first steps past it to width + 0.0005. Only
		// the next frame wraps it to -width plus that frame's 0.001 step, keeping its y.
		assertEquals(width + 0.0005, cloud.getGlobalPosition()[0], 1e-9);
		frames(1);
		assertEquals(-width + 0.001, cloud.getGlobalPosition()[0], 1e-9);
		assertEquals(7.5, cloud.getGlobalPosition()[1], 1e-9);
	}

	@Test
	public void preyPatrolsAndIsReplaced() {
		double width = all(KGBMap.class).get(0).getWidth();
		Creature first = prey();
		double min = first.getGlobalPosition()[0];
		double max = min;
		// Runs up to 3000 frames, stopping once a different creature is found, while tracking the
		// first creature's range in x.
		for (int i = 0; i < 3000 && prey() == first; i++) {
			frames(1);
			min = Math.min(min, first.getGlobalPosition()[0]);
			max = Math.max(max, first.getGlobalPosition()[0]);
		}
		assertNotSame(first, prey());
		// It must turn between x = 0.4 and 0.5 and walk past the map's right edge before it is
		// removed; its replacement appears near width + 0.5.
		assertTrue("turned at " + min, min > 0.4 && min < 0.5);
		assertTrue("left at " + max, max > width);
		assertFalse(GameObject.ALL_OBJECTS.contains(first));
		assertEquals(width + 0.5, prey().getGlobalPosition()[0], 0.05);
	}

	@Test
	public void leftClickFiresBothGunsForDuration() throws Exception {
		List<Gun> guns = all(Gun.class);
		double[] target = { 5, 8 };
		// Each gun fires one laser from its muzzle to the pressed point.
		press(MouseEvent.BUTTON1, target);
		List<LineGameObject> lasers = lasers();
		assertEquals(2, lasers.size());
		for (int i = 0; i < 2; i++) {
			assertNear(guns.get(i).getMuzzle().getGlobalPosition(), lasers.get(i).getStart());
			assertNear(target, lasers.get(i).getEnd());
		}
		frames(1);
		assertEquals(2, lasers().size());
		// The lasers survive one more frame but are gone after 250 ms of real time.
		Thread.sleep(250);
		frames(1);
		assertTrue(lasers().isEmpty());

		//	left of the muzzle
		press(MouseEvent.BUTTON1, new double[] { -12, 8 });
		assertTrue(lasers().isEmpty());
	}

	@Test
	public void shotPreyTurnsRedAndIsReplaced() throws Exception {
		Creature prey = prey();
		prey.setPosition(6, prey.getPosition()[1]);
		CircularGameObject part = (CircularGameObject) prey.getTorso().getChildren().get(0);
		frames(1);

		//	a miss leaves it walking
		press(MouseEvent.BUTTON1, new double[] { 5, 8 });
		double x = prey.getGlobalPosition()[0];
		frames(1);
		// A walking creature moves 0.02 in x each frame, regardless of the frame's time.
		assertEquals(x - 0.02, prey.getGlobalPosition()[0], 1e-9);
		assertFalse(Arrays.equals(RED, part.getFillColour()));

		press(MouseEvent.BUTTON1, onPrey());
		assertEquals(2, lasers().size());
		// A hit turns the torso's first part red at once and stops the creature: two frames later
		// its x is exactly the same.
		assertArrayEquals(RED, part.getFillColour(), 0);
		x = prey.getGlobalPosition()[0];
		frames(2);
		assertEquals(x, prey.getGlobalPosition()[0], 0);

		// The creature is still there 200 ms after the hit, and gone and replaced after 400 ms
		// more.
		Thread.sleep(200);
		frames(2);
		assertSame(prey, prey());
		Thread.sleep(400);
		frames(2);
		assertNotSame(prey, prey());
		assertFalse(GameObject.ALL_OBJECTS.contains(prey));
	}

	@Test
	public void clickOnHeadTogglesGlassesWithoutShooting() {
		Glasses glasses = all(Glasses.class).get(0);
		MyCoolGameObject giraffe = all(MyCoolGameObject.class).get(0);
		double[] head = glasses.getParent().getGlobalPosition();
		press(MouseEvent.BUTTON1, head);
		// A press on the head toggles the glasses and fires nothing; a second press puts them
		// back.
		assertFalse(glasses.isShowing());
		assertFalse(giraffe.isWearingGlasses());
		assertTrue(lasers().isEmpty());
		press(MouseEvent.BUTTON1, head);
		assertTrue(glasses.isShowing());
		assertTrue(lasers().isEmpty());
	}

	@Test
	public void rightClickSwapsGunsForLaserEyes() {
		List<Gun> guns = all(Gun.class);
		List<GameObject> eyes = new ArrayList<GameObject>();
		// The eyes are the head's children whose class is exactly CircularGameObject, so
		// subclasses are left out.
		for (GameObject g : all(Glasses.class).get(0).getParent().getChildren()) {
			if (g.getClass() == CircularGameObject.class) {
				eyes.add(g);
			}
		}
		double[] barrel = guns.get(0).getMuzzle().getGlobalPosition();

		press(MouseEvent.BUTTON3, new double[] { 0, 0 });
		press(MouseEvent.BUTTON1, new double[] { 5, 8 });
		for (int i = 0; i < 2; i++) {
			assertFalse(guns.get(i).isShowing());
			assertSame(eyes.get(i), guns.get(i).getMuzzle().getParent());
			assertNear(eyes.get(i).getGlobalPosition(), lasers().get(i).getStart());
		}

		press(MouseEvent.BUTTON3, new double[] { 0, 0 });
		for (Gun gun : guns) {
			assertTrue(gun.isShowing());
			assertSame(gun, gun.getMuzzle().getParent());
		}
		// Swapping back puts each muzzle under its gun again, at its old global position.
		assertNear(barrel, guns.get(0).getMuzzle().getGlobalPosition());
	}

	@Test
	public void mouseMapsScaledPixelsToWorldForOneFrame() {
		drawable.destroy();
		start(2);
		//	the rightmost yellow pixel of the sun's face, two pixels in
		int row = 600 - 7 * 60;
		int x = 800;
		while (pixel(x + 1, row)[2] == 0) {
			x++;
		}
		GameObject face = all(Sun.class).get(0).getChildren().get(8);
		// Halving gives window pixels. Mouse doubles them again and adds half a window pixel, so
		// after integer division the press lands one or two surface pixels inside the rightmost
		// yellow pixel.
		pressAt(MouseEvent.BUTTON1, (x - 2) / 2, row / 2);
		assertTrue(face.collidesWith(Mouse.theMouse.getPosition()));
		// pressAt's frame moved the press into this frame's set, so BUTTON1 reads as pressed until
		// the next startFrame replaces that set.
		assertTrue(Mouse.theMouse.wasPressed(MouseEvent.BUTTON1));
		assertFalse(Mouse.theMouse.wasPressed(MouseEvent.BUTTON3));
		frames(1);
		assertFalse(Mouse.theMouse.wasPressed(MouseEvent.BUTTON1));
	}
}
