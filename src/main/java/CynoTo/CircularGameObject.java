/*
 * Draws a circle as a filled triangle fan and an outline loop of 32 segments, and tests whether a
 * point lies inside it. Either colour may be null, which skips that pass. The collision test and
 * toString work in global terms, with the radius multiplied by the accumulated scale.
 */
package CynoTo;

import com.jogamp.opengl.GL2;

/**
 * CircularGameObject represents a circular object in the game, which can be drawn to the 
 * screen using OpenGL 2.0.
 *
 */
public class CircularGameObject extends GameObject
{

	protected double myRadius;
	protected double[] myFillColour;
	protected double[] myLineColour;

	/**
	 * Leaves myRadius at 0 and both colours null, so drawSelf draws nothing until the fields are
	 * set.
	 */
	public CircularGameObject(GameObject parent)
	{
		super(parent);
	}
	
	public CircularGameObject(GameObject parent, double[] fillColour, double[] lineColour)
	{
		super(parent);
		myRadius = 1;
		myFillColour = fillColour;
		myLineColour = lineColour;
	}
	
	public CircularGameObject(GameObject parent, double radius, double[] fillColour, double[] lineColour)
	{
		super(parent);
		myRadius = radius;
		myFillColour = fillColour;
		myLineColour = lineColour;
	}
	
	public double getRadius()
	{
		return myRadius;
	}
	
	public void setRadius(double r)
	{
		myRadius = r;
	}
	
	public double[] getFillColour()
	{
		return myFillColour;
	}
	
	public void setFillColour(double[] fc)
	{
		myFillColour = fc;
	}
	
	public double[] getLineColour()
	{
		return myLineColour;
	}
	
	public void setLineColour(double[] lc)
	{
		myLineColour = lc;
	}
	
	/**
	 * Gives the fill and the outline the same colour.
	 */
	@Override
	public void setColour(double[] c) {
		setLineColour(c);
		setFillColour(c);
	}
	
	@Override
	public void drawSelf(GL2 gl)
	{
		if (myFillColour != null)
		{
			gl.glColor3d(myFillColour[0], myFillColour[1], myFillColour[2]);

			gl.glBegin(GL2.GL_TRIANGLE_FAN);
			
			gl.glVertex2d(0, 0); // Centre
						
			// The loop runs from 0 to 32 inclusive, making 33 rim points. The last one repeats the
			// first at angle 2π, which closes the fan.
			for (int i = 0; i <= 32; i++)
			{
				double angle = 2.0 * Math.PI * i / 32;
				gl.glVertex2d(myRadius * Math.cos(angle), myRadius * Math.sin(angle));
			}
			gl.glEnd();
		}
		
		// Draw border
		if (myLineColour != null)
		{
			gl.glColor3d(myLineColour[0], myLineColour[1], myLineColour[2]);
									
			gl.glBegin(GL2.GL_LINE_LOOP);
						
			for (int i = 0; i <= 32; i++)
			{
				double angle = 2.0 * Math.PI * i / 32;
				gl.glVertex2d(myRadius * Math.cos(angle), myRadius * Math.sin(angle));
			}
			gl.glEnd();
		}
	}

	@Override
	public boolean collidesWith(double[] p)
	{
		// Both parts are squared offsets from the global centre.
		double xPart = (p[0] - getGlobalPosition()[0]) * (p[0] - getGlobalPosition()[0]);
		double yPart = (p[1] - getGlobalPosition()[1]) * (p[1] - getGlobalPosition()[1]);
		double sum = xPart + yPart;
		// For example, radius 0.5 at global scale 0.5 gives 0.0625.
		double radiusSquared = getGlobalRadius() * getGlobalRadius();
		
		// A point exactly on the rim also counts as inside. For example, with the centre at (0,0),
		// a global radius of 0.25 and the point (0.25,0), the sum is 0.0625, which equals
		// radiusSquared.
		if (sum < radiusSquared || MathUtil.equalDoubles(sum, radiusSquared))
		{
			return true;
		}
		return false;
	}
	
	public double getGlobalRadius()
	{
		// Rotation does not change a circle, so only the scale affects the radius.
		return myRadius * getGlobalScale();
	}

	@Override
	public String toString()
	{
		double[] gp = getGlobalPosition();
		double gr = getGlobalRadius();
		return String.format("This is a circle with centre at {%.2f, %.2f}, radius %.2f", gp[0], gp[1], gr);
	}
}
