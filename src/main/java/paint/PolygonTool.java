/*
 * Outline polygon tool driven by a Poly object. The first press starts a polygon and calls push on
 * the canvas, later presses add vertices, and a double click closes it and calls pop. In between,
 * mouse events call recover on the canvas before drawPoly repaints the stored edges plus an edge
 * to the cursor.
 */
package paint;

import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

/** 
  * This tool will draw an unfilled polygon, using the colors selected on the paint editor.
  * A double click finishes the polygon.
  *
  */
public class PolygonTool extends THSGeneralTool {
  
  PaintBrush curbsh;
  boolean isDrawingPoly;
  Poly polygon;
  
  public PolygonTool() 
  {
    curbsh = PaintBrush.makeSquareBrush(1);
    isDrawingPoly = false;
  }
  
  
  
  public String getIconImage(){
    return "painticon-1_poly.gif";
  }
  
  public String getCursorImage(){
    return "";
  }

  public String getString(){
    return "Polygon";
  }
  
  public boolean mouseDown(int mx, int my, THSCanvas c)
  {
    Graphics gi = ((PaintCanvas)c).getGraphics();
    gi.setColor(((PaintCanvas)c).getFGColor());
    if (!isDrawingPoly) {
      //start drawing the polygon.  There must always be 1 peg
      isDrawingPoly = true;
      ((PaintCanvas)c).push();
      // false selects an unfilled polygon.
      polygon = new Poly(((PaintCanvas)c), false, mx, my);
    }
    else { //already drawing
      // The double-click test is inherited. On a double click the first point is appended to close
      // the shape and the final outline is drawn. isDrawingPoly is reset, so the next press starts
      // a new polygon.
      if(checkDoubleClick(mx, my)) {
        isDrawingPoly = false;
        polygon.finishPoly(mx, my);
        //draw in last line, and exit
        ((PaintCanvas)c).recover();
        polygon.drawPoly(((PaintCanvas)c), curbsh, mx, my);
        ((PaintCanvas)c).pop();
        return true;
      }
      else {
        polygon.addPolyPoint(mx, my);
        polygon.drawPoly(((PaintCanvas)c), curbsh, mx, my);
      }
    }
    return true;
  }

  public boolean mouseDrag(int mx,int my, THSCanvas c) 
  {
     
    Graphics gi = ((PaintCanvas)c).getGraphics(); 
    gi.setColor(((PaintCanvas)c).getFGColor());
    ((PaintCanvas)c).recover();
    // mouseDrag and mouseUp use polygon without checking isDrawingPoly, so a press must already
    // have created it.
    polygon.drawPoly(((PaintCanvas)c), curbsh, mx, my);
    return true;
  }
   
  public boolean mouseMove(int mx, int my, THSCanvas c) 
  {
    Graphics gi = ((PaintCanvas)c).getGraphics(); 
    // Plain moves update the preview only while a polygon is open.
    if (isDrawingPoly) {
      gi.setColor(((PaintCanvas)c).getFGColor());
      ((PaintCanvas)c).recover();
      polygon.drawPoly(((PaintCanvas)c), curbsh, mx, my);
    }
    return true;
  }

  public boolean mouseUp(int mx, int my, THSCanvas c) 
  {
    Graphics gi = ((PaintCanvas)c).getGraphics();
    gi.setColor(((PaintCanvas)c).getFGColor());
    ((PaintCanvas)c).recover();
    polygon.drawPoly(((PaintCanvas) c), curbsh, mx, my);   
    return true;
  }

  public boolean keyPressed(Event ke,int k, THSCanvas c)
  {
    return false;
  }

  public boolean keyUp(Event ke,int k, THSCanvas c) 
  {
    return false;
  }

  public boolean keyDown(Event ke, int k, THSCanvas c)
  {
    return false;
  }
}
