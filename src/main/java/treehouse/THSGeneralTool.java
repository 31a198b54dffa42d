/*
 * Base for canvas tools: subclasses handle mouse and key events against the target canvas and
 * supply their icon, cursor and label names. checkDoubleClick keeps the time and spot of the
 * previous click in fields, so each tool instance tracks its own double clicks.
 */
package treehouse;

import java.awt.Event;

public abstract class THSGeneralTool {

    long t;
    long lastt;
    int clickmx;
    int clickmy;

    public abstract boolean mouseDown(int mx, int my, THSCanvas target);

    public abstract boolean mouseMove(int mx, int my, THSCanvas target);

    public abstract boolean mouseUp(int mx, int my, THSCanvas target);

    public abstract boolean mouseDrag(int mx, int my, THSCanvas target);

    public abstract boolean keyPressed(Event e, int k, THSCanvas target);

    public abstract boolean keyUp(Event e, int k, THSCanvas target);

    public abstract boolean keyDown(Event e, int k, THSCanvas target);

    public abstract String getIconImage();

    public abstract String getCursorImage();

    public abstract String getString();

    /**
     * A click counts as double when it comes under 500 ms after the previous call and within 4
     * pixels of it on each axis. Clicks at (10,10) and then (13,12) 300 ms later qualify, but
     * (10,10) and then (15,10) do not. The first call never qualifies, since lastt starts at zero,
     * and every call records its own time and spot.
     */
    public boolean checkDoubleClick(int mx, int my)
    {
        t = System.currentTimeMillis();
        long res = t - lastt;
        lastt = t;
        boolean isInSameSpot = (Math.abs(clickmx-mx) < 5) && (Math.abs(clickmy-my) < 5);
        clickmx = mx;
        clickmy = my;
        return (res < 500) && isInSameSpot;
    }

}
