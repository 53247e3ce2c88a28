package CynoTo;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

//	The camera's global position, rotation and scale choose what the window
//	shows: at scale s, s world units from the centre to the top and bottom
//	edges, and s times width/height to the sides.
public class Camera extends GameObject {
	//	RGBA, cleared to at the start of every frame
	private float[] myBackground = { 0, 0, 0, 1 };
	//	width/height of the panel
	private double myAspect = 1.0;

	public Camera(GameObject parent) { super(parent); }

	public void setBackground(float[] background) { myBackground = background; }

	//	clears the frame and sets up the projection and view for it
	public void setView(GL2 gl) {
		gl.glClearColor(myBackground[0], myBackground[1], myBackground[2],
				myBackground[3]);
		gl.glClear(GL.GL_COLOR_BUFFER_BIT);

		double s = getGlobalScale();
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrtho(-s * myAspect, s * myAspect, -s, s, -1, 1);

		//	the view undoes the camera's own global transform
		double[] p = getGlobalPosition();
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glRotated(-getGlobalRotation(), 0, 0, 1);
		gl.glTranslated(-p[0], -p[1], 0);
	}

	//	keeps the aspect when the panel changes size
	public void reshape(int width, int height) {
		myAspect = (double) width / Math.max(height, 1);
	}
}
