/*
 * Brush that draws a filled circle of the inherited size sz, with its bounding box at the point.
 */
package paint;

import java.awt.Graphics;

class roundbrush extends PaintBrush{
  int n;

  public roundbrush(int _n) {
    super(_n);
  }

  public void paint(Graphics g, int x, int y) {
    g.fillOval(x,y,sz,sz);
  }
}
