package CynoTo;

/**
 * A cloud for use in the background of the game.
 */
public class Cloud extends EllipticalGameObject
{
	// Colour constant
	private static final double[] MAIN_COLOR = { 0.85, 0.95, 1.0 };
		
	// The cloud's position on the screen.
	private boolean active;
	private double startPos;
	private double endPos;
	
	/**
	 * Constructor, which sets up and draws the cloud.
	 * 
	 * @param parent the GameObject parent of this cloud
	 */
	public Cloud(GameObject parent)
	{		
		// Radius 0.5 stretched 2.0 by 0.8 gives half-extents of 1.0 by 0.4, which are halved again
		// by the scale(0.5) below.
		super(parent, 0.5, MAIN_COLOR, MAIN_COLOR, 2.0, 0.8);
		makeBumps();
		// The bumps are children, so they shrink together with the body.
		scale(0.5);
	}
	
	/**
	 * Getter for the starting position of the cloud (the left hand side)
	 * @return the starting position
	 */
	public double getStartPos()
	{
		return startPos;
	}
	
	/**
	 * Sets the starting position of the cloud
	 * @param p position to set
	 */
	public void setStartPos(double p)
	{
		startPos = p;
	}
	
	/**
	 * Getter for the end position of the cloud (the right hand side)
	 * @return the end position
	 */
	public double getEndPos()
	{
		return endPos;
	}

	/**
	 * Sets the end position of the cloud
	 * @param p the end position
	 */
	public void setEndPos(double p)
	{
		endPos = p;
	}
	
	/**
	 * Draws the cloud's "bumps".
	 */
	private void makeBumps()
	{
		EllipticalGameObject e1 = new EllipticalGameObject(this, 0.5, MAIN_COLOR, MAIN_COLOR, 1.0, 1.5);
		EllipticalGameObject e2 = new EllipticalGameObject(this, 0.5, MAIN_COLOR, MAIN_COLOR, 1.0, 1.5);
		// Two upright ellipses tilted opposite ways form the bumps on top.
		e1.rotate(-45);
		e2.rotate(45);
	}
	
	/**
	 * Sets up the cloud given a position on the screen.
	 * 
	 * @param p the cloud's initial position
	 */
	public void init(double p)
	{
		/** p provided is the end position of the cloud, so set the appropriate positions */
		active = true;
		
		// The loop is symmetric about x = 0. For example, p = 6 moves the cloud from -6 to 6.
		setStartPos(-p);
		setEndPos(p);
	}
	
	/**
	 * Performs updates on the cloud's motion, looping its position back to the 
	 * beginning so it appears as if it is constantly moving across the sky.
	 * 
	 * @param dt difference in time between calls to this procedure
	 */
	@Override
	public void update(double dt)
	{
		// Nothing moves until init has been called.
		if (active)
		{
			double[] curPos = getGlobalPosition();
			
			// Looping motion, send cloud back to start each time it hits the end
			if (curPos[0] > endPos)
			{
				setPosition(startPos, curPos[1]);
			}
			
			// dt is ignored, so speed is 0.001 per call, or 0.06 per second at 60 calls per
			// second.
			translate(0.001, 0.0);
		}
	}
}
