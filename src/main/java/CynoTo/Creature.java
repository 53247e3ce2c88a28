package CynoTo;

/**
 * A base representation of any enemy in the game,
 * from which all enemies are derived as specific implementations.
 */
public class Creature extends GameObject
{
	/**
	 * Value 1 matches java.awt.event.MouseEvent.BUTTON1.
	 */
	private static final int LEFT_BUTTON = 1;
	private static final double[] DEATH_COLOUR = { 1.0, 0.0, 0.0 }; // Turns red when shot
	private static final double DEATH_TIMER = 0.5;
	
	/**
	 * This is null until a subclass constructor assigns it.
	 */
	protected GameObject torso;
	
	private double startPos = 1.0;
	private double turnPos = 0.0;
	private boolean reverse = false;
	private boolean gone = false;
	private boolean active = false;
	private boolean isAlive = true;
	private boolean clockTicking = false; // Death timer
	private double deathTimer = DEATH_TIMER; // Dead for a short time after shot
	
	/**
	 * Constructor for a general Creature; subclasses build the torso
	 * and the body details on it.
	 * 
	 * @param parent the GameObject parent of this Creature
	 */
	public Creature(GameObject parent)
	{
		super(parent);
	}
	
	/**
	 * Getter for the torso of the creature.
	 * 
	 * @return the torso
	 */
	public GameObject getTorso()
	{
		return torso;
	}
	
	/**
	 * Setter for the torso of the creature.
	 * 
	 * @param t the torso to set
	 */
	public void setTorso(GameObject t)
	{
		torso = t;
	}
	
	/**
	 * Getter for the creature's starting position on the screen.
	 * 
	 * @return startPos the starting position
	 */
	public double getStartPos()
	{
		return startPos;
	}
	
	/**
	 * Setter for the starting position on the screen.
	 * 
	 * @param p the starting position to set
	 */
	public void setStartPos(double p)
	{
		startPos = p;
	}
	
	/**
	 * Getter for the position on the screen where the creature
	 * turns back around to return to its starting position.
	 * 
	 * @return turnPos the turning position
	 */
	public double getTurnPos()
	{
		return turnPos;
	}
	
	/**
	 * Setter for the creature's turning point.
	 * 
	 * @param p the position to set
	 */
	public void setTurnPos(double p)
	{
		turnPos = p;
	}
	
	/**
	 * Getter for whether the creature is alive or not.
	 * 
	 * @return isAlive true if the creature is currently alive, false otherwise
	 */
	public boolean isAlive()
	{
		return isAlive;
	}
	
	/**
	 * Setter for whether or not the creature is alive.
	 * 
	 * @param status the value to give the creature's "alive" state.
	 */
	public void setAlive(boolean status)
	{
		isAlive = status;
	}
	
	/**
	 * Sets up the creature on the screen based on the provided position.
	 * 
	 * @param p the starting position to set the creature at.
	 */
	public void init(double p)
	{
		active = true;
		setStartPos(p);
		
		// The creature spawns 0.5 right of startPos, keeping its current height. The 0.5 offset
		// mirrors the turnPos + 0.5 turning point below.
		setPosition(startPos + 0.5, this.getGlobalPosition()[1]);
	}
	
	/**
	 * Performs updates on the motion and state of the creature.
	 * 
	 * @param dt difference in time between calls to this procedure
	 */
	@Override
	public void update(double dt)
	{	
		// The timer runs even though active is false after a hit. Once it reaches zero, the early
		// return skips everything else.
		if (clockTicking)
		{
			deathTimer -= dt;
			
			if (deathTimer <= 0.0)
			{
				isAlive = false;
				return;
			}
		}
		
		if (active)
		{
			// Position is read before this update's translate, so the checks below see the
			// previous position.
			double curPos = getGlobalPosition()[0];

			// Patrol
			if (gone)
			{
				// Enemy is off screen, so remove it
				isAlive = false;
			}
			else if (reverse)
			{
				// dt is ignored; every update moves 0.02 regardless of frame time.
				translate(0.02, 0);
				if (curPos> startPos)
				{
					// gone only takes effect on the next update, which then clears isAlive.
					gone = true;
				}
			}
			else
			{
				translate(-0.02, 0);
				// For example, with turnPos 0 the creature turns once x drops to 0.5 or below,
				// then walks back until it passes startPos.
				if (curPos<= turnPos + 0.5)
				{
					reverse = true;
				}
			}
			
			// Detect if the creature is shot
			if (Mouse.theMouse.wasPressed(LEFT_BUTTON))
			{
				// Clicks only count while active, and a hit clears active, so one creature cannot
				// be shot twice.
				double[] p = Mouse.theMouse.getPosition();
				if (isShot(p))
				{
					showDeath(DEATH_COLOUR);
					active = false;

					clockTicking = true;
				}				
			}
		}
	}
	
	/**
	 * Determines if the creature has been shot, given the position of the mouse
	 * when it was clicked.
	 * 
	 * @param pos position of the mouse when the left button was clicked
	 * @return true if the creature has been shot, false otherwise
	 */
	public boolean isShot(double[] pos)
	{
		// Check this creature and all of its children
		return recursiveCollidesWith(pos);
	}
}
