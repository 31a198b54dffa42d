/*
 * Abstract brush that the drawing helpers paint through; every brush carries its size in sz, and
 * subclasses supply paint. The static factories choose the concrete class: square, round, or
 * image-backed, the last also taking the image and the applet.
 */
package paint;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;

//
// Paint brush abstract class for PaintCanvas

public abstract class PaintBrush {

  // shared data in all brushes is size
  int sz;

  //   --------------============ Public Methods ============--------------   //

  // constructor
  public PaintBrush(int _sz) { setsize(_sz); };   // pretty much all constructors

  //     Paint
  //     -----
  //  Abstract method. Supposed to paint this region on the params.
  //  Coordinates are the upper left of the square that will be painted.
  public abstract void paint(Graphics g,int x,int y);
  
  //     SetSize
  //     -------
  //  Sets the size of the brush to size s
  public PaintBrush setsize(int s) { sz = s; return this; }

  //   --------------============ Static Factories ============--------------   //

  // generate a square brush of size size
  public static PaintBrush makeSquareBrush(int size) { 
    // The constructor goes through setsize, so a subclass that overrides setsize also sees the
    // initial size.
    return new squarebrush(size);
  }

  // generate a round brush of size size
  public static PaintBrush makeRoundBrush(int size) { 
    return new roundbrush(size);
  }

  // generate an image brush of size size
  public static PaintBrush makeImageBrush(int size,Image im, Applet app) { 
    return new imbrush(size,im,app);
  }

}
