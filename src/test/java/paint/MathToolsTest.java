package paint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class MathToolsTest
{
	@Test
	void triangulateCoversAConcavePolygonWithRepeatedAndInLinePoints()
	{
		// an arrow head, counter-clockwise, with a point in line on an edge and the first point
		// repeated at the end as finishPoly leaves it
		int[] xy = {0, 0, 10, 4, 20, 8, 0, 16, 6, 8, 0, 0};
		Point[] P = new Point[xy.length / 2];
		for (int i = 0; i < P.length; i++) P[i] = new Point(xy[2 * i], xy[2 * i + 1]);
		Triangle[] tr = new Triangle[P.length - 2];
		MathTools.triangulate(P, tr);
		float sum = 0.0F, area = 0.0F;
		for (int i = 1; i < P.length - 1; i++) area += MathTools.area2(P[0], P[i], P[i + 1]);
		for (Triangle t : tr)
		{
			float a = MathTools.area2(t.A, t.B, t.C);
			assertTrue(a * area >= 0.0F, "every triangle turns the polygon's way");
			sum += a;
		}
		assertEquals(area, sum);
		// the notch at (6,8) is outside every triangle
		for (Triangle t : tr)
			assertTrue(MathTools.area2(t.A, t.B, new Point(3, 8)) * area <= 0.0F
				|| MathTools.area2(t.B, t.C, new Point(3, 8)) * area <= 0.0F
				|| MathTools.area2(t.C, t.A, new Point(3, 8)) * area <= 0.0F);
	}
}
