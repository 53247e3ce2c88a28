package CynoTo;

import com.jogamp.opengl.GL2;

public class LineGameObject extends GameObject {
	// fields
	//	all points represented in local co-ordinates, so scaling will work!
	private double[] myStart;
	private double[] myEnd;
	private double[] myColour;
	private float myWidth;

	// for collision detection
	//	error
	private static final double EPSILON = 0.0001;
	//	infinity-on-the-cheap (vertical lines are infinite gradient by defn.)
	private static final double INFINITY = 999999.0;

	// constructors

	//	pretty much, so we can make target lines
	public LineGameObject(GameObject parent) { super(parent); }
	//	For line segment from (0,0) to (1,0)
	public LineGameObject(GameObject parent, double[] lineColour) {
		super(parent);

		myStart = new double[] { 0, 0 };
		myEnd = new double[] { 1, 0 };
		myColour = lineColour;
		myWidth = 1;
	}
	//	For line segment specified by 4 co-ordinates
	public LineGameObject(GameObject parent, double x1, double y1,
			double x2, double y2, double[] lineColour) {
		super(parent);

		myStart = new double[] { x1, y1 };
		myEnd = new double[] { x2, y2 };
		myColour = lineColour;
		myWidth = 1;
	}
	//	for laser line from gun etc.
	public LineGameObject(GameObject parent, double[] start,
			double[] end, double[] lineColour) {
		super(parent);

		// Copies the co-ordinates, so later changes to the caller's arrays don't move the line.
		myStart = new double[] { start[0], start[1] };
		myEnd = new double[] { end[0], end[1] };
		myColour = lineColour;
		myWidth = 1;
	}

	//	getters and setters
	public double[] getStart() { return myStart; }
	/**
	 * Stores the given array itself, not a copy.
	 */
	public void setStart(double[] s) { myStart = s; }
	public double[] getEnd() { return myEnd; }
	public void setEnd(double[] e) { myEnd = e; }
	public double[] getColour() { return myColour; }
	@Override
	public void setColour(double[] c) { myColour = c; }
	public float getWidth() { return myWidth; }
	public void setWidth(float w) { myWidth = w; }

	//	drawing
	//	(draw subclasses' models)
	@Override
	public void drawSelf(GL2 gl) {
		if (myColour != null) {
			gl.glColor3d(myColour[0], myColour[1], myColour[2]);
			gl.glLineWidth(myWidth);
			gl.glBegin(GL2.GL_LINE_STRIP);
			gl.glVertex2d(myStart[0], myStart[1]);
			gl.glVertex2d(myEnd[0], myEnd[1]);
			gl.glEnd();
			// Reset to 1 so the width doesn't carry over to lines drawn later.
			gl.glLineWidth(1);
		}
	}

	//	collision detection
	// myStart and myEnd are the line's local co-ordinates but the
	//	ray-point comparisions are done in global co-ordinates, so first
	//	need to convert them to global co-ordinates
	public double[] getGlobalStart() {
		double[][] m = getCompositeMatrix();

		double[] start = new double[3];
		start[0] = myStart[0];
		start[1] = myStart[1];
		// w = 1 so the matrix's translation is applied to the point.
		start[2] = 1;

		return MathUtil.multiply(m, start);
	}
	public double[] getGlobalEnd() {
		double[][] m = getCompositeMatrix();

		double[] end = new double[3];
		end[0] = myEnd[0];
		end[1] = myEnd[1];
		end[2] = 1;

		return MathUtil.multiply(m, end);
	}
	// main event
	@Override
	public boolean collidesWith(double[] p) {
		//	Vertical lines are checked by x alone; all other lines check
		//	whether the point lies on y = mx + b. Either way the point must
		//	also fall within the segment's bounding box.
		if (MathUtil.equalDoubles(getGlobalStart()[0], getGlobalEnd()[0])) {
			if (MathUtil.equalDoubles(p[0], getGlobalStart()[0])) {
				if (withinBounds(p)) { return true; }
			}
		} else {
			double m = findGradient();
			double b = findIntercept(m);

			if (MathUtil.equalDoubles(p[1], m * p[0] + b)) {
				if (withinBounds(p)) { return true; }
			}
		}

		return false;
	}
	//	helpers
	public boolean withinBounds(double[] p) {
		//	make simple right-angle area to check if it falls inside
		double[] gs = getGlobalStart();
		double[] ge = getGlobalEnd();

		double startX = (gs[0] < ge[0]) ? gs[0] : ge[0];
		double endX = (gs[0] < ge[0]) ? ge[0] : gs[0];
		double startY = (gs[1] < ge[1]) ? gs[1] : ge[1];
		double endY = (gs[1] < ge[1]) ? ge[1] : gs[1];

		// Edges count as inside. For a horizontal or vertical line the strict range is empty, so
		// the equality checks are what accept points.
		if ((p[0] > startX && p[0] < endX)
				|| (MathUtil.equalDoubles(p[0], startX))
				|| (MathUtil.equalDoubles(p[0], endX))) {
			if ((p[1] > startY && p[1] < endY)
					|| (MathUtil.equalDoubles(p[1], startY))
					|| (MathUtil.equalDoubles(p[1], endY))) {
				return true;
			}
		}

		return false;
	}
	// (vertical lines get the INFINITY gradient)
	public double findGradient() {
		double diffX = getGlobalStart()[0] - getGlobalEnd()[0];
		double diffY = getGlobalStart()[1] - getGlobalEnd()[1];

		if (MathUtil.equalDoubles(diffX, 0)) {
			return INFINITY;
		}

		// For example, (0,0) to (2,1) gives 1/2 = 0.5.
		return diffY / diffX;
	}
	// the y-intercept
	public double findIntercept(double gradient) {
		// b = y - mx. For example, start (2,1) with m 0.5 gives b = 0.
		return getGlobalStart()[1] - gradient * getGlobalStart()[0];
	}
	/**
	 * Keeps p's y and moves x onto the line. A vertical line takes the line's x, and a horizontal
	 * line returns p unchanged. Otherwise x = (y - b)/m, so m 0.5, b 0 and p (5,1) give (2,1).
	 */
	public double[] findIntersection(double[] p) {
		double[] i = new double[] { p[0], p[1] };

		double[] gs = getGlobalStart();
		double[] ge = getGlobalEnd();

		if (MathUtil.equalDoubles(gs[0], ge[0])) {
			//	vertical line
			i[0] = getGlobalStart()[0];
		} else if (MathUtil.equalDoubles(gs[1], ge[1])) {
			//	handled by default, which is to have intersection have point
		} else {
			//	all other cases (the x value is the only one that needs to
			//	change)
			double m = findGradient();
			double b = findIntercept(m);

			i[0] = (p[1] - b)/m;
		}

		return i;
	}


	@Override
	public String toString() {
		double[] gs = getGlobalStart();
		double[] ge = getGlobalEnd();

		return String.format("This is a line from {%.2f, %.2f} to {%.2f, %.2f}",
				gs[0], gs[1], ge[0], ge[1]);
	}
}
