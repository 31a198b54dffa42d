/*
 * Rubber-band rectangle tool with a 2-pixel square brush. A press records the corner and calls
 * push on the canvas. Each drag calls recover and redraws from that corner to the pointer, and the
 * release redraws once more and calls pop, so a press must come first.
 */
package paint;

import java.awt.Event;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

/** 
  * Subclass of THSGeneralTool that uses Shapes.rectadjusted to draw
  * a rectangle outline between the press and the current mouse position.
  *
  *
  */
public class RectTool extends THSGeneralTool {
  
  protected int startmx;
  protected int startmy;
  protected PaintBrush curbsh = PaintBrush.makeSquareBrush(2);
  
  public boolean mouseDown(int mx, int my, THSCanvas c)
  {
    startmx = mx;
    startmy = my;
    ((PaintCanvas)c).push();
    // Start and end are the same at press time, giving a degenerate rectangle until the first
    // drag.
    Shapes.rectadjusted(((PaintCanvas)c),curbsh, startmx, startmy, mx, my);
    return true;
  }

  public boolean mouseDrag(int mx,int my, THSCanvas c) 
  {
    ((PaintCanvas)c).recover();
    Shapes.rectadjusted(((PaintCanvas)c),curbsh, startmx, startmy, mx, my );
    return true;
  }
   
  public boolean mouseMove(int mx, int my, THSCanvas c) {
    return false;
  }

  public boolean mouseUp(int mx, int my, THSCanvas c) 
  {
    ((PaintCanvas)c).recover();
    Shapes.rectadjusted(((PaintCanvas)c),curbsh, startmx, startmy, mx, my );
    ((PaintCanvas)c).pop();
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
  
  public String getIconImage(){
    return "painticon-1_rect.gif";
  }
  
  public String getCursorImage(){
    return "";
  }
  
  public String getString(){
    return "Rectangle";
  } 
}
