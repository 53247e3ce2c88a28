package CynoTo;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.glu.GLU;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashSet;
import java.util.Set;

//	Turns the panel's mouse events into world co-ordinates (ROOT's frame)
//	and remembers which buttons were pressed for one frame.
public class Mouse implements MouseListener, MouseMotionListener {
	public static final Mouse theMouse = new Mouse();

	//	buttons pressed since the last frame, and those of this frame
	private Set<Integer> myPressed = new HashSet<Integer>();
	private Set<Integer> myFramePressed = new HashSet<Integer>();
	private double[] myPosition = { 0, 0 };
	//	window co-ordinates times this are surface pixels
	private float[] mySurfaceScale = { 1, 1 };

	//	the view as last drawn
	private double[] myProjection = new double[16];
	private double[] myModelView = new double[16];
	private int[] myViewport = new int[4];
	private GLU myGLU = new GLU();

	private Mouse() {}

	public synchronized boolean wasPressed(int button) {
		return myFramePressed.contains(button);
	}
	public synchronized double[] getPosition() {
		return new double[] { myPosition[0], myPosition[1] };
	}
	public synchronized void setSurfaceScale(float[] scale) {
		mySurfaceScale = scale;
	}

	//	called by GameEngine at the start of each frame
	public synchronized void startFrame() {
		myFramePressed = myPressed;
		myPressed = new HashSet<Integer>();
	}
	//	called by GameEngine once the camera has set the view
	public synchronized void setView(GL2 gl) {
		gl.glGetDoublev(GL2.GL_PROJECTION_MATRIX, myProjection, 0);
		gl.glGetDoublev(GL2.GL_MODELVIEW_MATRIX, myModelView, 0);
		gl.glGetIntegerv(GL2.GL_VIEWPORT, myViewport, 0);
	}

	//	the centre of the window pixel under the pointer, in surface pixels,
	//	back through the view
	private synchronized void setPosition(MouseEvent e) {
		double x = (e.getX() + 0.5) * mySurfaceScale[0];
		double y = myViewport[3] - (e.getY() + 0.5) * mySurfaceScale[1];
		double[] world = new double[3];

		if (myGLU.gluUnProject(x, y, 0, myModelView, 0, myProjection, 0,
				myViewport, 0, world, 0)) {
			myPosition[0] = world[0];
			myPosition[1] = world[1];
		}
	}

	@Override
	public synchronized void mousePressed(MouseEvent e) {
		setPosition(e);
		myPressed.add(e.getButton());
	}
	@Override
	public void mouseDragged(MouseEvent e) { setPosition(e); }
	@Override
	public void mouseMoved(MouseEvent e) { setPosition(e); }

	@Override
	public void mouseClicked(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
}
