package CynoTo;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLEventListener;

import java.util.ArrayList;

//	Runs the game: each frame updates every object, then draws the whole
//	tree from ROOT with the camera's view.
public class GameEngine implements GLEventListener {
	private Camera myCamera;
	//	time of the previous frame, in nanoseconds
	private long myTime;

	public GameEngine(Camera camera) {
		myCamera = camera;
	}

	@Override
	public void init(GLAutoDrawable drawable) {
		myTime = System.nanoTime();
	}

	@Override
	public void dispose(GLAutoDrawable drawable) {}

	@Override
	public void display(GLAutoDrawable drawable) {
		GL2 gl = drawable.getGL().getGL2();

		long time = System.nanoTime();
		double dt = (time - myTime) / 1e9;
		myTime = time;

		//	the presses since the last frame belong to this one
		Mouse.theMouse.startFrame();

		//	a copy, because updates create and destroy objects
		for (GameObject g : new ArrayList<GameObject>(GameObject.ALL_OBJECTS)) {
			g.update(dt);
		}

		myCamera.setView(gl);
		//	the mouse converts later events with this view
		Mouse.theMouse.setView(gl);
		GameObject.ROOT.draw(gl);
	}

	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width,
			int height) {
		myCamera.reshape(width, height);
	}
}
