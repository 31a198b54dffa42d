/*
 * Rubber-bands a filled oval between the press point and the current mouse position, using a
 * 2-pixel square brush and Shapes.ovalfilladjusted. The press pushes the canvas so that drawing
 * goes to a temporary copy. Each drag recovers the saved background over that copy and redraws, so
 * only the latest oval shows. Release recovers, draws the final oval and pops, which commits it to
 * the background.
 */
package paint;

import java.awt.Event;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

//
// click-drag filled oval tool

public class FilledOvalTool extends THSGeneralTool {
  protected int startmx, startmy;
  protected PaintBrush curbsh = PaintBrush.makeSquareBrush(2);

  public boolean mouseDown(int mx,int my,THSCanvas c) {
    startmx=mx;startmy=my;                          // initialize
    ((PaintCanvas) c).push();                               // save bkg to working
    // At the press both corner arguments are the same point.
    Shapes.ovalfilladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);        // draw
    return true;
  }
  public boolean mouseMove (int mx,int my,THSCanvas c) { return false; }
  public boolean mouseUp (int mx,int my,THSCanvas c) {
    ((PaintCanvas) c).recover();                            // restore bkg
    Shapes.ovalfilladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);        // draw actual
    ((PaintCanvas) c).pop();                                // commit to bkg
    return true;
  }
  public boolean mouseDrag (int mx,int my,THSCanvas c) {
    ((PaintCanvas) c).recover();                            // restore bkg
    Shapes.ovalfilladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);
    return true;
  }
  public boolean keyPressed(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyUp(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyDown(Event ke,int k,THSCanvas c) { return false; }

  public String getIconImage() { 
    return "painticon-1_fcircle.gif";
  }
  public String getCursorImage() {
    return "";
  }
  public String getString() { return "Filled Oval"; }
}
