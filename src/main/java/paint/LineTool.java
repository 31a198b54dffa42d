/*
 * Rubber-bands a straight line from the press point to the mouse, in the foreground colour with a
 * 2-pixel square brush. The press pushes the canvas. Each drag recovers the background over the
 * temporary copy and redraws the line from the fixed start, so earlier previews vanish.
 */
package paint;

import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

//
// set up the click-draw line tool

public class LineTool extends THSGeneralTool {
  protected int startmx; 
  protected int startmy;
  protected PaintBrush curbsh = PaintBrush.makeSquareBrush(2);

  public String getIconImage() { 
    return "painticon-1_line.gif";
  }
  public String getCursorImage() {
    return "";
  }
  public String getString() { return "Line"; }
  
  public boolean mouseDown(int mx,int my,THSCanvas c) {
    startmx=mx;startmy=my;
    Graphics gi=((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());
    ((PaintCanvas) c).push();
    Simple.line(gi,curbsh,startmx,startmy,mx,my);
    return true;
  }
  public boolean mouseMove (int mx,int my,THSCanvas c) { return false; }
  public boolean mouseUp (int mx,int my,THSCanvas c) {
    // The graphics is fetched while the canvas is still pushed, so the final line lands on the
    // temporary copy and pop then commits it to the background.
    Graphics gi=((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());
    ((PaintCanvas) c).recover();
    Simple.line(gi,curbsh,startmx,startmy,mx,my);
    ((PaintCanvas) c).pop();
    return true;
  }
  public boolean mouseDrag (int mx,int my,THSCanvas c) {
    Graphics gi=((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());
    ((PaintCanvas) c).recover();
    Simple.line(gi,curbsh,startmx,startmy,mx,my);
    return true;
  }
  public boolean keyPressed(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyUp(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyDown(Event ke,int k,THSCanvas c) { return false; }
}
