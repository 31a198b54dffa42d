/*
 * Draws a freehand outline in the canvas foreground colour with a 2-pixel square brush, directly
 * on the canvas graphics. The press records the point both as the start and as the previous point.
 * Each drag joins the previous point to the new one and advances it. Release joins the last point
 * to the release point and then back to the start, which closes the outline.
 */
package paint;

import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

//
// freehand blob tool: draws while dragging and closes the outline on release

public class FilledBlobTool extends THSGeneralTool {
  protected int lastmx; 
  protected int lastmy;
  /**
   * Kept from the press so that release can draw the closing segment back to it.
   */
  protected int startmx; 
  protected int startmy;
  protected PaintBrush curbsh = PaintBrush.makeSquareBrush(2);

  public String getIconImage() { 
    return "painticon-1_fblob.gif";
  }
  public String getCursorImage() {
    return "";
  }
  public String getString() { return "Filled Blob"; }
  
  public boolean mouseDown(int mx,int my,THSCanvas c) {
    lastmx=mx; lastmy=my;
    startmx=mx; startmy=my;
    Graphics gi=((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());
    Simple.line(gi,curbsh,lastmx,lastmy,mx,my);
    return true;
  }
  public boolean mouseDrag (int mx,int my,THSCanvas c) {
    Graphics gi=((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());
    Simple.line(gi,curbsh,lastmx,lastmy,mx,my);
    lastmx=mx;lastmy=my;
    return true;
  }
  public boolean mouseMove (int mx,int my,THSCanvas c) { return false; }
  public boolean mouseUp (int mx,int my,THSCanvas c) {
    Graphics gi=((PaintCanvas) c).getGraphics();
    gi.setColor(((PaintCanvas) c).getFGColor());
    Simple.line(gi,curbsh,lastmx,lastmy,mx,my);
    Simple.line(gi,curbsh,mx,my,startmx,startmy);
    return true;
  }
  public boolean keyPressed(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyUp(Event ke,int k,THSCanvas c) { return false; }
  public boolean keyDown(Event ke,int k,THSCanvas c) { return false; }
}
