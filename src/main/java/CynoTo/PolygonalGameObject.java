package CynoTo;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon given by points in its own frame; a null fill or line colour skips that drawing pass.
 */
public class PolygonalGameObject extends GameObject {

    //
    // -- Constructor taking a list of points
    //
    public PolygonalGameObject(GameObject parent, List<double[]> points, double[] fillColour, double[] lineColour) {
        super(parent);
        // The list is kept as given, not copied, so later changes to it show up in drawing and
        // collision.
        myPoints = points;
        myFillColour = fillColour;
        myLineColour = lineColour;
    }


    // ====== POLYGON FUNCTIONS:

    public PolygonalGameObject(GameObject parent, double[] points, double[] fillColour, double[] lineColour){
    	super(parent);
    	myPoints = new ArrayList<double[]>();
    	// Flat x,y pairs: {0,0, 1,0} gives two points. An odd length throws on the last
    	// points[i+1].
    	for (int i=0; i<points.length; i+=2){
    		myPoints.add(new double[]{points[i], points[i+1]});
    	}
    	myFillColour = fillColour;
    	myLineColour = lineColour;
    }

    public List<double[]> getPoints(){
        return myPoints;
    }
    public void setPoints(List<double[]> points){
        myPoints = points;
    }


    public double[] getFillColour(){
        return myFillColour;
    }
    public void setFillColour(double[] fillColour){
        myFillColour = fillColour;
    }


    public double[] getLineColour(){
        return myLineColour;
    }
    public void setLineColour(double[] lineColour){
        myLineColour = lineColour;
    }



    @Override
    public void setColour(double[] c) {
    	setLineColour(c);
    	setFillColour(c);

    }
    ////////

    @Override
    public void drawSelf(GL2 gl){

        if (myFillColour != null) {
        	// draw the full polygon
        	gl.glColor3d(myFillColour[0], myFillColour[1], myFillColour[2]);
        	// GL_POLYGON fills correctly only for convex shapes.
        	gl.glBegin(GL2.GL_POLYGON);
        	for (double[] p: myPoints)
        		gl.glVertex2d(p[0],p[1]);
        	gl.glEnd();
        }

        if (myLineColour != null) {
        	// draw the outline
        	gl.glColor3d(myLineColour[0], myLineColour[1], myLineColour[2]);
        	gl.glBegin(GL2.GL_LINE_LOOP);
        	for (double[] p: myPoints)
        		gl.glVertex2d(p[0],p[1]);
        	gl.glEnd();
        }

    }

    //
    // Collision detection returns true if the point is inside the polygon
    //
    @Override
    public boolean collidesWith(double[] p){

        // Do ray-casting to give ith location w.r.t. polygon:

    	// Cast ray from the point to infinity, and count if it
    	// crosses an odd number of edges

    	int numCrossings = 0;

    	for (int i=0; i<myPoints.size(); i++) {

    		double[] curVertex = this.myPoints.get(i);
    		double[] nextVertex = this.myPoints.get((i+1) % this.myPoints.size());
    		// p is in world coordinates, so each vertex goes through the composite matrix first.
    		double[] gV = getGlobalVertex(curVertex);
    		double[] gNextV = getGlobalVertex(nextVertex);

    		// exact edge detection
    		LineGameObject l = new LineGameObject(ROOT, gV, gNextV, null);

			// A point lying on an edge counts as inside.
			if (l.collidesWith(p)) {
				// The temporary line is attached to ROOT, so it is destroyed on every exit from
				// the loop.
				l.destroy();
				return true;
			}

    		double[] intersection = l.findIntersection(p);
    		if (!MathUtil.equalPoints(intersection, p)){

				// check if point lies on the same height as a vertex
				double[] upperV = findUpperVertex(gV, gNextV);

				// Skipping an edge's upper endpoint counts a ray through a shared vertex once when
				// it passes through, and zero or two times at a peak or a dip, so the parity stays
				// right.
				if (l.withinBounds(intersection) && !MathUtil.equalPoints(intersection, upperV)) {
					// Make sure point is to the left of intersection
					double[] vector = MathUtil.makeVector(p, intersection);
					// Rays go toward +x; only crossings to the right of p count.
					if (vector[0] > 0)
						numCrossings++;
				}
    		}


    		l.destroy();
    	}

		// Odd number means true
		if (numCrossings % 2 == 1)
			return true;
		else
			return false;
    }


    //
    // -- Useful function that returns the point above
    //
    private double[] findUpperVertex(double[] v1, double[] v2){
    	// On equal heights v2 is returned.
    	if (v1[1] > v2[1]) // v1 is higher up
			return v1;
		else return v2;
    }


    //
    // Return global vertex position
    //
    private double[] getGlobalVertex(double[] v){
        double[][] m = getCompositeMatrix();
        // w=1 so the matrix's translation is applied.
        double[] gV = new double[3];
        gV[0] = v[0];
        gV[1] = v[1];
        gV[2] = 1;

        // Return global vertex
        return MathUtil.multiply(m, gV);

    }


    // Points is a list of points relative to object
    private List<double[]> myPoints;
    // fill colour, to allow filling in arbitrary colour
    private double[] myFillColour;
    // colour of the line drawn around the perimeter
    private double[] myLineColour;



    //
    //  Describes global transform and vertices
    //
    @Override
    public String toString(){
    	double[] t = getGlobalPosition();
	    double r = getGlobalRotation();
	    double s = getGlobalScale();

    	String str = String.format("This is a poly with global position %.3f  %.3f, rotation  %.3f, scale  %.3f\n", t[0], t[1], r, s);

    	str += String.format("and vertices ");

    	for (double[] p:myPoints)
    		str += String.format("{%.2f, %.2f} ", p[0], p[1]);

    	return str;
    }
}
