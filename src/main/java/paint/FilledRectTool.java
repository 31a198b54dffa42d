/*
 * Rubber-bands a filled rectangle from the press point to the mouse, using a 2-pixel square brush
 * and Shapes.rectfilladjusted. Pressing pushes the canvas so that drawing lands on a temporary
 * copy. Each drag recovers the saved background onto that copy and redraws, which leaves only the
 * newest rectangle visible. Release recovers once more, draws the final rectangle and pops,
 * copying it into the background.
 */
package paint;

import java.awt.Event;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

//
// click-drag filled rectangle tool

public class FilledRectTool extends THSGeneralTool {
  /**
   * The fixed corner, set on the press; every later draw spans from it to the current mouse point.
   */
  protected int startmx, startmy;
  protected PaintBrush curbsh = PaintBrush.makeSquareBrush(2);

  public boolean mouseDown(int mx,int my,THSCanvas c) {
    startmx=mx;startmy=my;                          // initialize
    ((PaintCanvas) c).push();                               // save bkg to working
    Shapes.rectfilladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);        // draw
    return true;
  }
  public boolean mouseMove (int mx,int my,THSCanvas c) { return false; }
  public boolean mouseUp (int mx,int my,THSCanvas c) {
    ((PaintCanvas) c).recover();                            // restore bkg
    Shapes.rectfilladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);        // draw actual
    ((PaintCanvas) c).pop();                                // commit to bkg
    return true;
  }
  public boolean mouseDrag (int mx,int my,THSCanvas c) {
    ((PaintCanvas) c).recover();                            // restore bkg
    Shapes.rectfilladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);
    return true;
  }
  public boolean keyPressed(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyUp(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyDown(Event ke,int k,THSCanvas c) { return false; }

  public String getIconImage() { 
    return "painticon-1_frect.gif";
  }
  public String getCursorImage() {
    return "";
  }
  public String getString() { return "Fill Rectangle"; }
}
