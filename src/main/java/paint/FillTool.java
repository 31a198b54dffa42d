/*
 * Flood-fills the canvas region under a single click by passing the click point to
 * Simple.floodfill. Release, drag, move and key events all return false, so the tool acts once per
 * press.
 */
package paint;

import java.awt.Event;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

// flood fill tool: fills the region under the click

public class FillTool extends THSGeneralTool {

	public boolean mouseDown(int mx,int my,THSCanvas c) {
		Simple.floodfill((PaintCanvas) c,mx,my);
		return true;
	}

	public boolean mouseMove (int mx,int my,THSCanvas c) { return false; }
	public boolean mouseUp (int mx,int my,THSCanvas c) { return false; }
	public boolean mouseDrag (int mx,int my,THSCanvas c) { return false; }
	public boolean keyPressed(Event ke,int k,THSCanvas c) { return false; }
	public boolean keyUp(Event ke,int k,THSCanvas c) { return false; }
	public boolean keyDown(Event ke,int k,THSCanvas c) { return false; }

	public String getIconImage() { 
		return "painticon-1_bucket.gif";
	}
	public String getCursorImage() {
		return "";
	}
	public String getString() { return "Fill"; }
}
