/*
 * Geometry helpers for the polygon tools: the signed area of a triangle, and the splitting of a
 * simple polygon into triangles by ear clipping, so that Poly can fill concave polygons too.
 */
package paint;

import java.awt.Point;

public class MathTools {

  /**
   * Twice the signed area of the triangle a, b, c: positive when the turn a->b->c is
   * counterclockwise, negative when clockwise and zero when the points lie on one line.
   */
  public static float area2(Point a, Point b, Point c) {
    return (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y);
  }

  /**
   * Splits the polygon P, n vertices in order, into its n-2 triangles in tr. Repeated vertices
   * and vertices in line with their neighbours are cut first, as zero-area triangles; then each
   * step cuts an ear, a convex corner with no other vertex inside or on its triangle. If no ear
   * is left (a polygon that crosses itself) the first vertex is cut, so the loop always ends.
   */
  public static void triangulate(Point[] P, Triangle[] tr) {
    int n = P.length;
    int[] V = new int[n];   // indices of the vertices not cut yet
    for (int i = 0; i < n; i++) V[i] = i;
    // the winding of the whole polygon: its convex corners turn the same way
    float sense = 0.0F;
    for (int i = 1; i < n - 1; i++) sense += area2(P[0], P[i], P[i + 1]);
    int t = 0;
    for (int m = n; m > 3; m--) {
      int cut = -1;
      for (int i = 0; i < m && cut == -1; i++) {
        if (area2(P[V[(i + m - 1) % m]], P[V[i]], P[V[(i + 1) % m]]) == 0.0F) cut = i;
      }
      for (int i = 0; i < m && cut == -1; i++) {
        if (isEar(P, V, m, i, sense)) cut = i;
      }
      if (cut == -1) cut = 0;
      tr[t++] = new Triangle(P[V[(cut + m - 1) % m]], P[V[cut]], P[V[(cut + 1) % m]]);
      System.arraycopy(V, cut + 1, V, cut, m - cut - 1);
    }
    tr[t] = new Triangle(P[V[0]], P[V[1]], P[V[2]]);
  }

  private static boolean isEar(Point[] P, int[] V, int m, int i, float sense) {
    Point a = P[V[(i + m - 1) % m]], b = P[V[i]], c = P[V[(i + 1) % m]];
    if (area2(a, b, c) * sense <= 0.0F) return false;   // reflex corner
    for (int j = 0; j < m; j++) {
      Point p = P[V[j]];
      if (p.equals(a) || p.equals(b) || p.equals(c)) continue;
      if (area2(a, b, p) * sense >= 0.0F && area2(b, c, p) * sense >= 0.0F
          && area2(c, a, p) * sense >= 0.0F) return false;
    }
    return true;
  }
}
