package CynoTo;

import java.util.Arrays;

public class Glasses extends PolygonalGameObject {
	private static final double[][] FRAME = {
		{0,0}, {.55,0}, {.55,.075}, {0, .075}
	};
	private static final double[][] LENS = {
		{0,0}, {.15,0}, {.15,.15}, {0,.15}
	};
	private static final double[] BLACK = { 0, 0, 0 };

	//	The frame is this object; both lenses are attached as its children.
	public Glasses(GameObject parent) {
		super(parent, Arrays.asList(FRAME), BLACK, BLACK);

		// The lenses are children, so they move, rotate and scale with the frame.
		PolygonalGameObject leftLens = new PolygonalGameObject(this, Arrays.asList(LENS), BLACK, BLACK);
		PolygonalGameObject rightLens = new PolygonalGameObject(this, Arrays.asList(LENS), BLACK, BLACK);

		// move the lenses on top of the glasses
		leftLens.translate(0.2, -0.1);
		// The offsets are in frame units: left lens spans x .2 to .35, right .4 to .55. Both run
		// from y -.1 to .05, overlapping the frame's 0 to .075 strip.
		rightLens.translate(0.4, -0.1);
	}
}
