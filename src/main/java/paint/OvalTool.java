package paint;

import java.awt.Event;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

//
// click-drag oval outline tool

public class OvalTool extends THSGeneralTool {
  protected int startmx, startmy;
  protected PaintBrush curbsh = PaintBrush.makeSquareBrush(2);

  public boolean mouseDown(int mx,int my,THSCanvas c) {
    startmx=mx;startmy=my;                          // initialize
    ((PaintCanvas) c).push();                               // save bkg to working
    Shapes.ovaladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);        // draw
    return true;
  }
  public boolean mouseMove (int mx,int my,THSCanvas c) { return false; }
  public boolean mouseUp (int mx,int my,THSCanvas c) {
    ((PaintCanvas) c).recover();                            // restore bkg
    Shapes.ovaladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);        // draw actual
    ((PaintCanvas) c).pop();                                // commit to bkg
    return true;
  }
  public boolean mouseDrag (int mx,int my,THSCanvas c) {
    ((PaintCanvas) c).recover();                            // restore bkg
    Shapes.ovaladjusted((PaintCanvas) c,curbsh,startmx,startmy,mx,my);
    return true;
  }
  public boolean keyPressed(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyUp(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyDown(Event ke,int k,THSCanvas c) { return false; }

  public String getIconImage() { 
    return "painticon-1_circle.gif";
  }
  public String getCursorImage() {
    return "";
  }
  public String getString() { return "Oval"; }
}
