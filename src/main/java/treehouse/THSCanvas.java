/*
 * Base for the drawing panel: it keeps the tool chosen in the icon panel and hands every mouse and
 * key event to that tool. Mouse coordinates are first moved into the panel's own frame. The tool
 * is set only by a message from the sender named "Icon Panel", and each press saves undo state
 * before the tool acts.
 */
package treehouse;

import java.awt.Event;
import java.awt.Graphics;

public abstract class THSCanvas extends THSPanel
{
    /**
     * Null until an "Icon Panel" message arrives, and every event handler calls it, so events must
     * not reach the canvas before a tool is chosen.
     */
    protected THSGeneralTool selectedTool;
    public THSCanvas(String _s, int _x , int _y, int _w, int _h)
    {
        super(_s, _x, _y, _w, _h);
    }

    public void message(String fromWho, Object o_dat)
    {
        // Any other sender, including the icon panel's "Doubleclick" message, is only reported on
        // standard error.
        if(fromWho.equals("Icon Panel"))
        {
            selectedTool= (THSGeneralTool)o_dat;
        }
        else
        {
            System.err.println("An improper message was sent to "+this+" from "+fromWho);
        }
    }

    public abstract void doUndo();
    public abstract void cacheUndo();
    public abstract void doSave();
    public abstract void doOpen(int num);
    public abstract void paint(Graphics g);
    public boolean mouseDown(Event ev, int mx, int my)
    {
        // Subtracts the panel origin: for a canvas at (40, 20), a click at (100, 50) reaches the
        // tool as (60, 30).
        mx -= cx;
        my -= cy;
        System.out.println(mx+" "+my);
        // Undo state is captured once per press, before the tool changes anything, and not on each
        // drag step.
        cacheUndo();

        selectedTool.mouseDown(mx,my, this);
        return true;
    }

    public boolean mouseDrag(Event ev, int mx, int my)
    {
        mx -= cx;
        my -= cy;

        selectedTool.mouseDrag(mx,my, this);
        return true;
    }

    public boolean mouseMove(Event ev, int mx, int my)
    {
        mx -= cx;
        my -= cy;

        selectedTool.mouseMove(mx,my, this);
        return true;
    }

    public boolean mouseUp(Event ev, int mx, int my)
    {
        mx -= cx;
        my -= cy;

        selectedTool.mouseUp(mx,my, this);
        return true;
    }

    /**
     * Key events are passed on untranslated; the tool's result decides whether THSApplet repaints.
     */
    public boolean keyDown(Event e, int k)
    {
        return selectedTool.keyDown(e, k, this);
    }

    public boolean keyPressed(Event e, int k)
    {
        return selectedTool.keyPressed(e, k, this);
    }

    public boolean keyUp(Event e, int k)
    {
        return selectedTool.keyUp(e, k, this);
    }
}
