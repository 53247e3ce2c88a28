package CynoTo;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

public class GameObject {

	// public fields and methods
	//	the big list of all game objects
	//	Every object adds itself here when it is created.
	public static final List<GameObject> ALL_OBJECTS = new ArrayList<GameObject>();

	//	the root of the family tree
	//	Basically ROOT == WORLD; every object that hasn't been attached to a
	//	different object should be at the top of the family tree so it gets
	//	drawn.
	public static final GameObject ROOT = new GameObject();

	//	easy-peasy destruction
	//	Also destroys all children of this object.
	public void destroy() {
		// Iterate over a copy, because each child's destroy() removes it from myChildren and
		// changing the live list mid-loop would throw ConcurrentModificationException.
		for (GameObject child : new ArrayList<GameObject>(myChildren)) {
			child.destroy();
		}

		if (myParent != null) {
			myParent.myChildren.remove(this);
		}

		// Objects are removed from ALL_OBJECTS only here. Any object never destroyed stays listed.
		ALL_OBJECTS.remove(this);
	}

	public GameObject getParent() { return myParent; }
	/**
	 * This returns the live list, so changes made by callers change the tree itself.
	 */
	public List<GameObject> getChildren() { return myChildren; }

	//	for moving
	public double getRotation() { return myRotation; }
	public void setRotation(double rotation) {
		myRotation = MathUtil.normaliseAngle(rotation);
	}
	public void rotate(double angle) {
		myRotation += angle;

		myRotation = MathUtil.normaliseAngle(myRotation);
	}
	public double getScale() { return myScale; }
	public void setScale(double scale) { myScale = scale; }
	public void scale(double factor) { myScale *= factor; }
	/**
	 * Returns a copy, so callers can't move the object by writing into the array.
	 */
	public double[] getPosition() {
		double[] t = new double[2];
		t[0] = myTranslation[0];
		t[1] = myTranslation[1];
		return t;
	}
	public void setPosition(double x, double y) {
		myTranslation[0] = x;
		myTranslation[1] = y;
	}
	public void translate(double dx, double dy) {
		myTranslation[0] += dx;
		myTranslation[1] += dy;
	}

	//	for showing/hiding
	public boolean isShowing() { return amShowing; }
	public void show(boolean showing) { amShowing = showing; }

	//	Called every tick. Subclasses can do whatever they want here. This
	//	base version does nothing though.
	public void update(double dt) {}

	//	draw subclasses' models
	public void drawSelf(GL2 gl) {}

	//	base method (does matrix stuff and pushes model matrix to pipeline
	//	before calling drawSelf)
	public void draw(GL2 gl) {
		if (!amShowing) { return; }

		gl.glMatrixMode(GL2.GL_MODELVIEW);
		// Push and pop keep this object's transform out of the matrix its siblings and children
		// are drawn with.
		gl.glPushMatrix();

		// These are global values, so the matrix already includes every ancestor. That is why
		// children are drawn after the pop rather than inside it, where the parent's transform
		// would be applied twice.
		gl.glTranslated(getGlobalPosition()[0], getGlobalPosition()[1], 0);
		gl.glRotated(getGlobalRotation(), 0, 0, 1);
		gl.glScaled(getGlobalScale(), getGlobalScale(), 1);

		drawSelf(gl);

		gl.glPopMatrix();

		// Only ROOT has a null parent: the public constructor dereferences its parent.
		if (myChildren.isEmpty()) {
			//	bug out early
			return;
		}

		for (GameObject child : myChildren) {
			child.draw(gl);
		}
	}

	//	global position, etc. (stuff gotten from ModelView transform
	//	matrix; used to represent effect on space of all parent transformations)
	public double[] getGlobalPosition() {
		// ROOT always reports the origin, with rotation 0 and scale 1, whatever its own fields
		// hold.
		if (myParent == null) {
			return new double[] { 0.0, 0.0 };
		}

		double[][] m = getCompositeMatrix();

		return MathUtil.readTranslation(m);
	}
	public double getGlobalRotation() {
		if (myParent == null) {
			return 0.0;
		}
		if (myParent.equals(ROOT)) {
			return myRotation;
		}

		return MathUtil.normaliseAngle(myRotation + myParent.getGlobalRotation());
	}
	public double getGlobalScale() {
		if (myParent == null) {
			return 1.0;
		}
		if (myParent.equals(ROOT)) {
			return myScale;
		}

		return myScale * myParent.getGlobalScale();
	}

	//	change parent
	//	(does some internal calculation to work out what this object's
	//	local transforms are required to be to maintain its position, rotation,
	//	and scale relative to the new parent.)
	public void setParent(GameObject parent) {
		//	The global matrix of this object is multiplied by the inverse
		//	of the new parent's global matrix. This effectively subtracts off
		//	all the parent's transforms, giving the local matrix of this object
		//	relative to the new parent. Then that just needs to be taken apart
		//	and set as the components of the new local transforms, and it is
		//	attached to the new parent.

		double[][] inverseParent = MathUtil.getInverseMatrix(
				parent.getGlobalPosition(),
				parent.getGlobalRotation(),
				parent.getGlobalScale());

		// The global transform must be read while myParent is still the old parent. After the
		// swap, the same numbers would mean something different.
		double[][] child = MathUtil.getModelMatrix(getGlobalPosition(),
				getGlobalRotation(),
				getGlobalScale());

		double[][] product = MathUtil.multiply(inverseParent, child);

		myTranslation = MathUtil.readTranslation(product);
		myRotation = MathUtil.readRotation(product);
		myScale = MathUtil.readScale(product);

		// Requires a non-null current parent and new parent, so this can't be called on ROOT or
		// with null.
		myParent.myChildren.remove(this);
		myParent = parent;
		myParent.myChildren.add(this);
	}

	//	Tool method that gets the composite transformation matrix of an object.
	//	This matrix represents the concatenated effects of all the transforms
	//	of that object's parents.
	public double[][] getCompositeMatrix() {
		// Composite = parent composite × local, so the local transform is applied first. This
		// throws on ROOT, whose parent is null, so callers guard for it.
		if (myParent.equals(ROOT)) {
			return MathUtil.getModelMatrix(
					myTranslation,
					myRotation,
					myScale);
		} else {
			return MathUtil.multiply(myParent.getCompositeMatrix(),
					MathUtil.getModelMatrix(myTranslation, myRotation, myScale));
		}
	}

	//	collision detection methods
	//	p is the point; always a double[2]. Subclasses override.
	public boolean collidesWith(double[] p) {
		return false;
	}
	/**
	 * Depth-first, and it returns at the first hit. It is true if this object or any descendant
	 * contains p.
	 */
	public boolean recursiveCollidesWith(double[] p) {
		if (collidesWith(p)) {
			return true;
		}

		//	bug out early if no children
		if (myChildren.isEmpty()) {
			return false;
		}

		//	have your children check your lineage
		for (GameObject child : myChildren) {
			if (child.recursiveCollidesWith(p)) {
				return true;
			}
		}

		//	no collision
		return false;
	}
	//	Everyone's kind of assumed to have a colour. Colour ARRAYS should be
	//	of length 3.
	public void setColour(double[] colour) {}
	//	recursive color-setting
	public void showDeath(double[] colour) {
		setColour(colour);

		if (myChildren.isEmpty()) {
			//	bug out early
			return;
		}

		for (GameObject child : myChildren) {
			child.showDeath(colour);
		}
	}

	// private subclass fields and methods
	// Their hierarchical position. Represents the one who does transforms for
	//	them, not their actual parents (obviously).
	private GameObject myParent;
	private List<GameObject> myChildren;
	//	transforms
	//		-these are the LOCAL transforms, not global. That's what you should
	//		be editing in subclasses.
	private double myRotation;
	private double myScale;
	private double[] myTranslation;

	//	for showing/hiding
	private boolean amShowing;

	// constructors
	private GameObject() {
		// Used only for ROOT, the one object built without a parent.
		myParent = null;
		myChildren = new ArrayList<>();
		myRotation = 0.0;
		myScale = 1.0;
		myTranslation = new double[2];
		myTranslation[0] = 0;
		myTranslation[1] = 0;

		amShowing = true;

		ALL_OBJECTS.add(this);
	}
	public GameObject(GameObject parent) {
		myParent = parent;
		myChildren = new ArrayList<>();
		// The parent must not be null, and the new object is appended after the parent's existing
		// children, so it is drawn after them.
		parent.myChildren.add(this);
		myRotation = 0.0;
		myScale = 1.0;
		myTranslation = new double[2];
		myTranslation[0] = 0;
		myTranslation[1] = 0;

		amShowing = true;

		ALL_OBJECTS.add(this);
	}
}
