package CynoTo;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.util.FPSAnimator;

import javax.swing.JFrame;

/**
 * Main class for the Killer Giraffe Baby game.
 */
public class Game
{
	public static final double CAMERA_SCALE = 10.0;
	public static final int FRAME_WIDTH = 800;
	public static final int FRAME_HEIGHT = 600;
	
	/**
	 * RGBA components in the range 0 to 1, with the last value as full opacity.
	 */
	private static final float[] SKY_COLOR = { 0.2f, 0.6f, 1, 1.0f };
	
	// The map serves as the highest level parent in the game
	private KGBMap map = new KGBMap(GameObject.ROOT);
	
	public static void main(String[] args)
	{
		// Set up OpenGL/Java panel
		GLProfile glprofile = GLProfile.getDefault();
		GLCapabilities glcapabilities = new GLCapabilities(glprofile);
		GLJPanel panel = new GLJPanel(glcapabilities);
		
		// Set up the camera, which determines what parts of the game are shown on the screen
		Camera camera = new Camera(GameObject.ROOT);
		camera.setScale(CAMERA_SCALE);
		camera.setBackground(SKY_COLOR);
		
		// Make a new game and an engine driven by the camera
		new Game();
		// The Game built above is not kept; its only effect is constructing KGBMap with
		// GameObject.ROOT as parent.
		GameEngine gameEngine = new GameEngine(camera);
		
		// Connect game components together
		panel.addGLEventListener(gameEngine);
		// Mouse is registered for both clicks and motion, which feed wasPressed and getPosition.
		panel.addMouseListener(Mouse.theMouse);
		panel.addMouseMotionListener(Mouse.theMouse);
		
		// FPS Animator updates the surface regularly, at a certain speed
		FPSAnimator animator = new FPSAnimator(60);
		animator.add(panel);
		// The panel is redrawn up to 60 times per second, which sets the per-frame step of the
		// fixed-step motion.
		animator.start();
		
		// Set up final game elements
		JFrame jFrame = new JFrame("Killer Giraffe Baby");
		jFrame.add(panel);
		jFrame.setSize(FRAME_WIDTH, FRAME_HEIGHT);
		jFrame.setVisible(true);
		jFrame.setResizable(false);
		
		jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// Get information on the panel and provide it to the mouse object
		float[] scale = new float[2];
		// This is read after the frame is shown and passed to Mouse so it can relate window
		// coordinates to surface pixels.
		panel.getCurrentSurfaceScale(scale);
		Mouse.theMouse.setSurfaceScale(scale);
	}
}
