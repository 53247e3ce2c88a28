package CynoTo;

import com.jogamp.opengl.GL2;

/**
 * Represents an elliptical game object, which can be drawn
 * on the screen by OpenGL through a set of vertices.
 */
public class EllipticalGameObject extends CircularGameObject
{
	
	private double stretchX;
	private double stretchY;
	
	/**
	 * Constructor for an EllipticalGameObject with the given stretch factors.
	 * 
	 * @param parent the GameObject parent of this EllipticalGameObject
	 * @param sx the stretch factor on the x axis
	 * @param sy the stretch factor on the y axis
	 */
	public EllipticalGameObject(GameObject parent, double sx, double sy)
	{
		// Radius stays 0 and colours stay null, so drawSelf draws nothing until they are set.
		super(parent);
		stretchX = sx;
		stretchY = sy;
	}
	
	/**
	 * Constructor for an EllipticalGameObject with the specified attributes.
	 * 
	 * @param parent the GameObject parent of this EllipticalGameObject
	 * @param radius the radius of the underlying circle before stretching x and y
	 * @param fillColour the fill colour of the ellipse
	 * @param lineColour the colour of the ellipse outline
	 * @param sx the stretch factor on the x axis
	 * @param sy the stretch factor on the y axis
	 */
	public EllipticalGameObject(GameObject parent, double radius, double[] fillColour, double[] lineColour, 
			double sx, double sy)
	{
		// There is no parent constructor that takes stretch factors, so the inherited fields are
		// set directly.
		super(parent);
		stretchX = sx;
		stretchY = sy;
		myRadius = radius;
		myFillColour = fillColour;
		myLineColour = lineColour;
	}
	
	/**
	 * Getter for the stretch factor in the x direction
	 * @return the stretch factor on the x axis
	 */
	public double getStretchX()
	{
		return stretchX;
	}
	
	/**
	 * Setter for the stretch factor on the x axis
	 * @param sx the factor to set
	 */
	public void setStretchX(double sx)
	{
		stretchX = sx;
	}

	/**
	 * Getter for the stretch factor in the y direction
	 * @return the stretch factor on the y axis
	 */
	public double getStretchY()
	{
		return stretchY;
	}
	
	/**
	 * Setter for the stretch factor on the y axis
	 * @param sy the factor to set
	 */
	public void setStretchY(double sy)
	{
		stretchY = sy;
	}
	
	/**
	 * Draws the background/border of the ellipse on the screen using OpenGL.
	 */
	@Override
	public void drawSelf(GL2 gl)
	{
		if (myFillColour != null)
		{
			gl.glColor3d(myFillColour[0], myFillColour[1], myFillColour[2]);

			gl.glBegin(GL2.GL_TRIANGLE_FAN);
			
			gl.glVertex2d(0, 0); // Centre
						
			for (int i = 0; i <= 32; i++)
			{
				double angle = 2.0 * Math.PI * i / 32;
				// Each circle point is stretched per axis. For example, r 0.5 with sx 2.0 gives an
				// x half-width of 1.0.
				gl.glVertex2d(stretchX * myRadius * Math.cos(angle), 
						stretchY * myRadius * Math.sin(angle));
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
				gl.glVertex2d(stretchX * myRadius * Math.cos(angle), 
						stretchY * myRadius * Math.sin(angle));
			}
			gl.glEnd();
		}
	}

	/**
	 * Detects if a two dimensional point collides
	 * with this ellipse object.
	 * 
	 * @return true if the point collides with the ellipse, false otherwise
	 */
	@Override
	public boolean collidesWith(double[] p)
	{
		// These radii are in global units. The point is moved and turned back by the global
		// position and rotation, so the test runs along the ellipse's own axes, as it is drawn.
		double rX = getGlobalXRadius();
		double rY = getGlobalYRadius();
		double[] local = MathUtil.multiply(
				MathUtil.getInverseMatrix(getGlobalPosition(), getGlobalRotation(), 1),
				new double[] { p[0], p[1], 1 });
		
		double xPart = local[0];
		double yPart = local[1];
		// Each offset is normalised by its radius, so a sum of 1 or less is inside. For example,
		// rX 0.5 and offset x 0.25 gives 0.25.
		double xPartSquare = (xPart * xPart) / (rX * rX);
		// With a zero radius, any offset away from the centre makes the quotient infinite, so no
		// hit is reported there.
		double yPartSquare = (yPart * yPart) / (rY * rY);
		double sum = xPartSquare + yPartSquare;
		
		// equalDoubles makes points exactly on the edge count as hits.
		if (sum < 1 || MathUtil.equalDoubles(sum, 1))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Getter for the global x radius (stretch factor of underlying circle in global coordinates)
	 * 
	 * @return the global x radius
	 */
	public double getGlobalXRadius()
	{
		// For example, a dog torso with 2.0 × 0.5 × scale 0.5 gives 0.5 when nothing above it is
		// scaled.
		return stretchX * myRadius * getGlobalScale();
	}
	
	/**
	 * Getter for the global y radius
	 * 
	 * @return the global y radius
	 */
	public double getGlobalYRadius()
	{
		return stretchY * myRadius * getGlobalScale();
	}
	
	@Override
	public String toString()
	{
		double[] gp = getGlobalPosition();
		double gxr = getGlobalXRadius();
		double gyr = getGlobalYRadius();
		// Unlike the circle's toString, this ends with a newline.
		return String.format("This is an ellipse with centre at {%.2f, %.2f}, x radius %.2f, y radius %.2f\n", 
				gp[0], gp[1], gxr, gyr);
	}
}
