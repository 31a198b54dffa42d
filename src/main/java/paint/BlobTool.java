/*
 * A freehand outline tool that paints with a one-pixel square brush in the canvas's foreground
 * colour. A press records both the start point and the last point and paints at that spot. Each
 * drag paints a segment from the last point to the pointer and then moves the last point there. A
 * release paints the final segment and closes the outline back to the start. Key events and plain
 * moves return false.
 */
package paint;

import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

public class BlobTool extends THSGeneralTool
{
	/**
	 * The pointer position after the most recent segment; each new segment starts here.
	 */
	protected int lastmx,lastmy;
	/**
	 * The press position, kept until release so the outline can be closed.
	 */
	protected int startmx,startmy;
	protected PaintBrush curbsh;

	public BlobTool()
	{
		curbsh=PaintBrush.makeSquareBrush(1);
	}

	public String getIconImage(){return "painticon-1_blob.gif";}
	public String getCursorImage(){return "";}
	public String getString() {return "Blob";}
	public boolean mouseDown(int mx, int my, THSCanvas c)
	{
		lastmx=mx;lastmy=my;
		startmx=mx;startmy=my;
		Graphics gi=((PaintCanvas)c).getGraphics();
		gi.setColor(((PaintCanvas)c).getFGColor());
		// Both endpoints are the press point, so a click with no drag still leaves a mark.
		Simple.line(gi, curbsh, lastmx, lastmy,mx,my);
		return true;
	}

	public boolean mouseDrag(int mx, int my, THSCanvas c)
	{
		Graphics gi=((PaintCanvas)c).getGraphics();
		gi.setColor(((PaintCanvas)c).getFGColor());
		Simple.line(gi, curbsh, lastmx, lastmy, mx, my);
		// Updated only after drawing, so the segment just drawn starts at the previous position.
		lastmx=mx;lastmy=my;
		return true;
	}

	public boolean mouseMove(int mx, int my, THSCanvas c){return false;}
	public boolean mouseUp(int mx, int my, THSCanvas c) 
	{
		Graphics gi=((PaintCanvas)c).getGraphics();
		gi.setColor(((PaintCanvas)c).getFGColor());
		Simple.line(gi, curbsh, lastmx, lastmy,mx,my);
		// close the outline back to the starting point
		Simple.line(gi, curbsh, mx,my,startmx,startmy);
		return true;
	}
	public boolean keyPressed(Event ke, int k, THSCanvas c){return false;}
	public boolean keyUp(Event ke, int k, THSCanvas c){return false;}
	public boolean keyDown(Event ke, int k, THSCanvas c){return false;}

}
