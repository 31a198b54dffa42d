/*
 * Brush that draws a fixed image with its top-left corner at the given point, using the applet as
 * image observer.
 */
package paint;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;

class imbrush extends PaintBrush{
  int n;
  Applet app;
  Image im;

  public imbrush(int _n, Image _im, Applet _app) {
    super(_n);
    im = _im;
    app = _app;
  }

  public void paint(Graphics g, int x, int y) {
    g.drawImage(im,x,y,app);
  }
}
