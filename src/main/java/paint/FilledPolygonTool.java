/*
 * Builds a filled polygon one click at a time, in the foreground colour, with a 1-pixel square
 * brush. The first press pushes the canvas and starts a Poly at that point. Later presses add
 * vertices, and a press that checkDoubleClick reports as a double click finishes the polygon,
 * recovers, draws it and pops to commit. Between clicks, move, drag and release each recover the
 * background and redraw the polygon, passing the current mouse position.
 */
package paint;

import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

//
// click-by-click filled polygon tool; a double click finishes the polygon

public class FilledPolygonTool extends THSGeneralTool {
  PaintBrush curbsh ;
  /**
   * True from the first press until the finishing double click; it decides whether a press starts
   * a polygon or extends the current one.
   */
  boolean isDrawingPoly = false;
  Poly polygon;

  public FilledPolygonTool() {
    curbsh = PaintBrush.makeSquareBrush(1);
  }
  
  public String getIconImage() { 
    return "painticon-1_fpoly.gif";
  }
  public String getCursorImage() {
    return "";
  }
  public String getString() { return "Filled Polygon"; }
  
  public boolean mouseDown(int mx,int my,THSCanvas c) {
    Graphics gi = ((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());

    if(isDrawingPoly == false) {
      isDrawingPoly = true;
      ((PaintCanvas) c).push();
      polygon = new Poly((PaintCanvas) c, true, mx, my);
    } else {
      // The finishing branch skips addPolyPoint, so the double-click point goes only to
      // finishPoly.
      if(checkDoubleClick(mx, my)) {
        isDrawingPoly = false;
        polygon.finishPoly(mx, my);
        ((PaintCanvas) c).recover();
        polygon.drawPoly((PaintCanvas) c, curbsh, mx, my);
        ((PaintCanvas) c).pop();
        return true;
      }
      polygon.addPolyPoint(mx, my);
      polygon.drawPoly((PaintCanvas) c, curbsh, mx, my);
    }
    return true;
  }
  public boolean mouseDrag (int mx,int my,THSCanvas c) {
    Graphics gi = ((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());
    ((PaintCanvas) c).recover();
    polygon.drawPoly((PaintCanvas) c, curbsh, mx, my);
    return true;
  }      
  public boolean mouseMove (int mx,int my,THSCanvas c) { 
    Graphics gi = ((PaintCanvas) c).getGraphics();
    if(isDrawingPoly) {
      gi.setColor(((PaintCanvas) c).getFGColor());
      ((PaintCanvas) c).recover();
      polygon.drawPoly((PaintCanvas) c, curbsh, mx, my);
    }
    return true; 
  }
  public boolean mouseUp (int mx,int my,THSCanvas c) {
    Graphics gi = ((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());
    ((PaintCanvas) c).recover();
    polygon.drawPoly((PaintCanvas) c, curbsh, mx, my);
    return true;
  }
  public boolean keyPressed(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyUp(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyDown(Event ke,int k,THSCanvas c) { return false; }
}
