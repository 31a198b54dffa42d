/*
 * Spray-can tool that keeps no state. On mouse down, every drag event and mouse up, it sets the
 * canvas foreground colour and calls Simple.dospray at the pointer, returning true. Mouse move and
 * all key events return false. A press followed by a release therefore sprays at least twice.
 */
package paint;

import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

public class SprayCanTool extends THSGeneralTool {
  public String getIconImage() {
    return "painticon-1_spraycan.gif";
  }
  public String getCursorImage() {
    return "";
  }

  public String getString() {
    return "Spray Can";
  }

  public boolean mouseDown(int mx, int my, THSCanvas c) {
    Graphics gi = ((PaintCanvas)c).getGraphics();
    gi.setColor( ((PaintCanvas)c).getFGColor());
    Simple.dospray(gi, mx, my);
    return true;
  }

  public boolean mouseDrag(int mx, int my, THSCanvas c) {
    Graphics gi = ((PaintCanvas)c).getGraphics();
    gi.setColor( ((PaintCanvas)c).getFGColor());
    Simple.dospray(gi, mx, my);
    return true;
  }

  public boolean mouseMove(int mx, int my, THSCanvas c) {
    return false;
  }

  public boolean mouseUp(int mx, int my, THSCanvas c) {
    Graphics gi = ((PaintCanvas)c).getGraphics();
    gi.setColor( ((PaintCanvas)c).getFGColor());
    Simple.dospray(gi, mx, my);
    return true;
  }

  public boolean keyPressed(Event ke, int k, THSCanvas c) {
    return false;
  }

  public boolean keyUp(Event ke, int k, THSCanvas c) {
    return false;
  }

  public boolean keyDown(Event ke, int k, THSCanvas c) {
    return false;
  }

}
