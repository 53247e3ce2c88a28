/*
 * Draws a sun: eight triangular rays around a circular centre with a simple face, all children of
 * this object, which is then scaled to half size.
 */
package CynoTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Sun extends GameObject {
	
	// sun object constants
	private static final double[] MAIN_COLOR = {1.0, 1.0, 0.0};
	private static final double[] OTHER_COLOR = {1.0, 0.6, 0.2};
	
	private static final double[][] RAY = 	 {{-0.3825,0.0}, {0.3825,0.0}, {0.0,0.75}};
	private static final double SIN = 0.707;	 // sin(pi/4) = 0.707
	private static final double COS = 0.707;	 // cos(pi/4) = 0.707
	
	private List<PolygonalGameObject> rays;
	private CircularGameObject center;
	
	
	//////////constructor/////////////
	public Sun(GameObject parent){
		super(parent);
		makeRays();
		// Radius 1.1 covers the ray bases, whose corners lie about 1.07 from the centre.
		center = new CircularGameObject(this, 1.1, MAIN_COLOR, MAIN_COLOR);
		makeFace();
		scale(0.5);
	}
	
	
	//
	// Private: Make an individual part
	//
	private void makeRays(){
		rays = new ArrayList<PolygonalGameObject>();
		PolygonalGameObject ray;
		double theta = 0.0;
		
		// The eight anchors step clockwise round the unit circle from the top. theta drops by 45
		// per step, so ray i turns -45*i degrees and its apex, which points along +y at rotation
		// 0, points outward. For example, i = 2 sits at (1, 0) and turns -90 to point right.
		double[][] points = {{0.0,1.0},{SIN, COS},{1.0,0.0},{SIN,-COS},{0.0,-1.0},{-SIN,-COS},{-1.0,0.0},{-SIN,COS}};
		
		for(int i = 0; i < 8; ++i){
			ray = new PolygonalGameObject(this, Arrays.asList(RAY), OTHER_COLOR, OTHER_COLOR);
			ray.translate(points[i][0], points[i][1]);
			ray.rotate(theta);
			rays.add(ray);
			theta -= 45;
		}
		
	}
	
	
	private void makeFace(){
		LineGameObject mouth = new LineGameObject(center, 0, 0, 0.75, 0, OTHER_COLOR);
		mouth.setWidth(2);
		mouth.translate(-0.375, -0.4);
		
		CircularGameObject leftEye = new CircularGameObject(center, 0.05, OTHER_COLOR, OTHER_COLOR);
		CircularGameObject rightEye = new CircularGameObject(center, 0.05, OTHER_COLOR, OTHER_COLOR);
		leftEye.translate(-0.3, 0.4);
		rightEye.translate(0.3, 0.4);
	}
}
