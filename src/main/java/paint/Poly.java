/*
 * Holds the clicked vertices of a polygon in progress and redraws them as a preview ending at the
 * cursor. The constructor marks and stores the first point, and addPolyPoint appends further
 * points. drawPoly paints the stored edges plus an edge to the cursor, and finishPoly closes the
 * shape by repeating the first point. For filled polygons, fillPoly triangulates the vertices plus
 * the cursor and fills each triangle.
 */
package paint;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/**
 * This class is used by the polygon tools.  It allows for the creation, and
 * drawing of polygons, optionally filled.
 *
 *
 */
 


public class Poly {

  private Vector polyV;

  private boolean isDrawingFilledPoly;
  
  
  public Poly (PaintCanvas pc, boolean isdfp,  int mx, int my) {
    isDrawingFilledPoly = isdfp;
    Graphics gi = pc.getGraphics();
    Simple.dot(gi, mx, my);
    polyV = new Vector();
    polyV.addElement((new Point(mx, my))); //first point
  }

  public void addPolyPoint(int mx, int my) {
    polyV.addElement(new Point(mx, my));
  }
  
  public void drawPoly(PaintCanvas pc, PaintBrush curbsh, int mx, int my) {
    
    Graphics gi = pc.getGraphics();
    // Filling needs more than two stored points. It uses the background color and runs before the
    // outline, so the edges are drawn on top.
    if(isDrawingFilledPoly && (polyV.size() > 2)) {
      //filling part, if necessary
      gi.setColor(pc.getBGColor());
      try {
        fillPoly(gi, mx, my);
      }
      catch (RuntimeException re) {
        throw re;
      }
    }
     
    
    //draw in all of the polygon previously
    Point pFirst, pSecond;
    // With a single stored point the loop does not run and pSecond stays the first point, so only
    // the edge to the cursor is drawn.
    pSecond= (Point) polyV.elementAt(0);
    for(int i=0; i<polyV.size()-1; i++) {
      pFirst= (Point) polyV.elementAt(i);
      pSecond = (Point) polyV.elementAt(i+1);
      gi.setColor(pc.getFGColor());
      Simple.line(gi, curbsh, pFirst.x, pFirst.y, pSecond.x, pSecond.y);
    }
    
    //connect with cursor
    gi.setColor(pc.getFGColor());
    Simple.line(gi, curbsh, pSecond.x, pSecond.y, mx, my);

  }
  
  
  public void finishPoly(int mx, int my) {
    //will add the last point to connect to the main one
    polyV.addElement(polyV.elementAt(0));
  }
  
  
  /**
   * Fills the polygon, closed by the cursor position, by triangulating it.
   */
  public void fillPoly(Graphics gi, int mx, int my) {
    int n = polyV.size();
    int ntr;
    Triangle[] tr;
    Point P[] = new Point[n + 1];
    for (int i = 0; i< n; i++) {
      P[i] = (Point) polyV.elementAt(i);
    }
    // The cursor is the closing vertex. If the order is not counterclockwise, the stored points
    // are reversed into P[1..n] and the cursor moves to P[0].
    P[n] = new Point(mx, my);
    if (!ccw(P)) {
      for (int i = 0; i < n; i++) {
        P[i+1] = (Point) polyV.elementAt(n - i - 1);
       }
      P[0] = new Point(mx, my);
    }
    // n+1 vertices give n-1 triangles; e.g. three clicks plus the cursor make two triangles.
    ntr = n + 1 - 2;
    tr = new Triangle[ntr];
    MathTools.triangulate(P,tr);
    for(int j=0; j<ntr; j++) {
      int[] x = new int[3];
      int[] y = new int[3];
      x[0] = tr[j].A.x; 
      y[0] = tr[j].A.y;
      x[1] = tr[j].B.x; 
      y[1] = tr[j].B.y;
      x[2] = tr[j].C.x; 
      y[2] = tr[j].C.y;
      gi.fillPolygon(x, y, 3);
    }
  }  //end of fillPoly

  /*
  * ccw(): determines if polygonal vertices are ccw ordered
  *            Input:  P[] = array of n vertices
  *            Return: true for counterclockwise
  */

  private boolean ccw( Point[] P) {
    int          n = P.length;      // number of vertices
    // The leftmost vertex, taking the lowest among equal x, is convex, so the turn at it gives the
    // orientation of the whole polygon.
    int          k = 0;             // index of left-most, lowest vertex
    for (int i=1; i<n; i++) {
      if (P[i].x <= P[k].x && (P[i].x < P[k].x || P[i].y < P[k].y)) {
        k = i;
      }
    }

    int prev = k - 1;
    int next = k + 1;
    
    // Wraps the neighbours around the ends of the array.
    if (prev == -1) prev = n - 1;
    if (next == n) next = 0;
    
    return MathTools.area2(P[prev], P[k], P[next]) > 0.0F;    
  } //end of ccw
    
} //end of Poly class
