/*
 * A freehand brush with an eight-pixel square brush in the canvas's foreground colour. A press
 * paints at the pointer. Each drag paints a segment from the last recorded point and then moves
 * that point. A release paints the final segment without closing the stroke. Key events and plain
 * moves return false.
 */
package paint;

import java.awt.Event;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

public class BrushTool extends THSGeneralTool
{
	/**
	 * The pointer position at the end of the most recent segment.
	 */
	protected int lastmx,lastmy;
	protected PaintBrush curbsh;

	public BrushTool()
	{
		curbsh=PaintBrush.makeSquareBrush(8);
	}

	public String getIconImage(){return "painticon-1_brush.gif";}
	public String getCursorImage(){return "";}
	public String getString() {return "Brush";}
	public boolean mouseDown(int mx, int my, THSCanvas c)
	{
		lastmx=mx;lastmy=my;
		Graphics gi=((PaintCanvas)c).getGraphics();
		gi.setColor(((PaintCanvas)c).getFGColor());
		// Both endpoints are the press point, so a single click still paints one brush mark.
		Simple.line(gi, curbsh, lastmx, lastmy,mx,my);
		return true;
	}

	public boolean mouseDrag(int mx, int my, THSCanvas c)
	{
		Graphics gi=((PaintCanvas)c).getGraphics();
		gi.setColor(((PaintCanvas)c).getFGColor());
		Simple.line(gi, curbsh, lastmx, lastmy, mx, my);
		// Updated after drawing, so consecutive drag segments join end to end with no gaps.
		lastmx=mx;lastmy=my;
		return true;
	}

	public boolean mouseMove(int mx, int my, THSCanvas c){return false;}
	public boolean mouseUp(int mx, int my, THSCanvas c) 
	{
		Graphics gi=((PaintCanvas)c).getGraphics();
		gi.setColor(((PaintCanvas)c).getFGColor());
		// Unlike the blob tool, no segment is drawn back to the press point, so the stroke stays
		// open.
		Simple.line(gi, curbsh, lastmx, lastmy,mx,my);
		return true;
	}
	public boolean keyPressed(Event ke, int k, THSCanvas c){return false;}
	public boolean keyUp(Event ke, int k, THSCanvas c){return false;}
	public boolean keyDown(Event ke, int k, THSCanvas c){return false;}

}
