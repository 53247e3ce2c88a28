package CynoTo;

//	Static helpers for 3x3 homogeneous matrices (double[3][3]); all angles
//	are in degrees.
public class MathUtil {
	//	how close two doubles must be to count as equal
	private static final double EPSILON = 0.0001;

	//	angle in the range [-180, 180)
	public static double normaliseAngle(double angle) {
		return ((angle % 360.0) + 540.0) % 360.0 - 180.0;
	}

	//	translate, then rotate, then scale (as GameObject.draw applies them)
	public static double[][] getModelMatrix(double[] translation,
			double rotation, double scale) {
		double c = Math.cos(Math.toRadians(rotation));
		double s = Math.sin(Math.toRadians(rotation));

		return new double[][] {
				{ c * scale, -s * scale, translation[0] },
				{ s * scale, c * scale, translation[1] },
				{ 0, 0, 1 } };
	}

	//	the inverse of the model matrix with the same arguments: undo the
	//	translation, then the rotation, then the scale
	public static double[][] getInverseMatrix(double[] translation,
			double rotation, double scale) {
		double c = Math.cos(Math.toRadians(rotation)) / scale;
		double s = Math.sin(Math.toRadians(rotation)) / scale;

		return new double[][] {
				{ c, s, -c * translation[0] - s * translation[1] },
				{ -s, c, s * translation[0] - c * translation[1] },
				{ 0, 0, 1 } };
	}

	public static double[][] multiply(double[][] a, double[][] b) {
		double[][] m = new double[3][3];

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				for (int k = 0; k < 3; k++) {
					m[i][j] += a[i][k] * b[k][j];
				}
			}
		}

		return m;
	}

	//	v is a 3-vector with w (1 for a point)
	public static double[] multiply(double[][] m, double[] v) {
		double[] u = new double[3];

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				u[i] += m[i][j] * v[j];
			}
		}

		return u;
	}

	//	take a model matrix apart again
	public static double[] readTranslation(double[][] m) {
		return new double[] { m[0][2], m[1][2] };
	}
	public static double readRotation(double[][] m) {
		return normaliseAngle(Math.toDegrees(Math.atan2(m[1][0], m[0][0])));
	}
	public static double readScale(double[][] m) {
		return Math.hypot(m[0][0], m[1][0]);
	}

	//	comparisons within EPSILON; points compare x and y
	public static boolean equalDoubles(double a, double b) {
		return Math.abs(a - b) < EPSILON;
	}
	public static boolean equalPoints(double[] p, double[] q) {
		return equalDoubles(p[0], q[0]) && equalDoubles(p[1], q[1]);
	}

	//	the vector from one point to another
	public static double[] makeVector(double[] from, double[] to) {
		return new double[] { to[0] - from[0], to[1] - from[1] };
	}
}
