/*
 * One-pixel freehand tool that draws straight onto the canvas graphics in the foreground color. It
 * joins successive mouse positions with Simple.line. mouseDown must come before any drag, since it
 * sets the starting point.
 */
package paint;

import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

/** 
  * subclass of THSGeneralTool to provide the PencilTool functionality
  * for PaintCanvas, 1 pixel drawing tool
  *
  */
public class PencilTool extends THSGeneralTool {
 
  protected int lastmx,lastmy;//mouse position
  protected PaintBrush curbsh = PaintBrush.makeSquareBrush(1);
 
  public String getIconImage(){
    return "painticon-1_pencil.gif";
  }
  
  public String getCursorImage(){
    return "";
  }

  public String getString(){
    return "Pencil";
  }

  public boolean mouseDown(int mx, int my, THSCanvas c)
  {
    lastmx = mx;
    lastmy = my;
    Graphics gi = ((PaintCanvas)c).getGraphics();
    gi.setColor(((PaintCanvas)c).getFGColor());
    // Start and end are the same point, so the press alone marks a single brush dot.
    Simple.line(gi,curbsh, lastmx, lastmy, mx, my);
    return true;
  }

  public boolean mouseDrag(int mx,int my, THSCanvas c) 
  {
     
    Graphics gi = ((PaintCanvas)c).getGraphics(); 
    gi.setColor(((PaintCanvas)c).getFGColor());
    // Draws from the previous position and only then updates it, so consecutive drags join into a
    // continuous stroke.
    Simple.line(gi,curbsh, lastmx, lastmy, mx, my);
    lastmx = mx;
    lastmy = my;
    return true;
  }
   
  public boolean mouseMove(int mx, int my, THSCanvas c) {
    return false;
  }

  public boolean mouseUp(int mx, int my, THSCanvas c) 
  {
    Graphics gi = ((PaintCanvas)c).getGraphics(); 
    gi.setColor(((PaintCanvas)c).getFGColor());
    // Draws the last piece from the final drag position to the release point, without updating
    // lastmx and lastmy.
    Simple.line(gi,curbsh, lastmx, lastmy, mx, my);
    return true;
  }

  public boolean keyPressed(Event ke,int k, THSCanvas c) {
    return false;
  }

  public boolean keyUp(Event ke,int k, THSCanvas c) {
    return false;
  }

  public boolean keyDown(Event ke, int k, THSCanvas c) {
    return false;
  }
}
