/*
 * Erases freehand strokes by drawing white with an 8-pixel square brush straight onto the canvas
 * graphics, with no push or recover, so each segment is final as soon as it is drawn. Pressing
 * stamps the brush at one point. Each drag draws from the previous point to the new one and then
 * moves that point forward, and release fills the last gap up to the release point.
 */
package paint;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

//
// The eraser tool. Works like the lineTool, but erases (draws in white)

public class EraserTool extends THSGeneralTool {
	// mouse values
	protected int lastmx, lastmy;

	// brush size and shape
	protected PaintBrush curbsh = PaintBrush.makeSquareBrush(8);
  
	public String getIconImage() { 
		return "painticon-1_eraser.gif";
	}
	public String getCursorImage() {
		return "";
	}
	public String getString() { return "Eraser"; }
  
	public boolean mouseDown(int mx,int my,THSCanvas c) {
		lastmx=mx; lastmy=my;              // store away initial point
		Graphics gi=((PaintCanvas) c).getGraphics();   // get graphics cont
		gi.setColor(Color.white);                // draw in white
		// Both ends are the press point here, so this draws a single brush stamp at the click.
		Simple.line(gi,curbsh,lastmx,lastmy,mx,my);
		return true;
	}
	public boolean mouseDrag(int mx,int my,THSCanvas c) {
		Graphics gi=((PaintCanvas) c).getGraphics();
		gi.setColor(Color.white);                // draw in white
		// erase along the segment from the previous point
		Simple.line(gi,curbsh,lastmx,lastmy,mx,my);
		// set previous to new and return
		lastmx=mx;lastmy=my;
		return true;
	}     
	public boolean mouseMove(int mx,int my,THSCanvas c) { return false; }
	public boolean mouseUp(int mx,int my,THSCanvas c) {
		Graphics gi=((PaintCanvas) c).getGraphics();
		gi.setColor(Color.white);                // draw in white
		// erase the last segment
		Simple.line(gi,curbsh,lastmx,lastmy,mx,my);
		return true;
	}
	public boolean keyPressed(Event ke,int k,THSCanvas c) { return false; }
	public boolean keyUp(Event ke,int k,THSCanvas c) { return false; }
	public boolean keyDown(Event ke,int k,THSCanvas c) { return false; }
}
