/*
 * Plain record of the three corners of one triangle, as MathTools.triangulate hands them to
 * Poly.fillPoly.
 */
package paint;

import java.awt.Point;

public class Triangle {
  public Point A, B, C;

  public Triangle(Point a, Point b, Point c) {
    A = a;
    B = b;
    C = c;
  }
}
