/*
 * Brush that draws a filled sz-by-sz square with its top-left corner at the point.
 */
package paint;

import java.awt.Graphics;

class squarebrush extends PaintBrush{
  public squarebrush(int _n) {
    super(_n);
  }

  public void paint(Graphics g, int x, int y) {
    g.fillRect(x,y,sz,sz);
  }
}
