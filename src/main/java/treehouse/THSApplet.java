/*
 * Applet shell that keeps a list of rectangular panels, paints them and routes mouse and key
 * events to them. On the first paint it reads its bounds and calls the subclass's doSetup once
 * with that width and height; panels are registered through appendPanel. A press picks the panel
 * under the pointer and keeps it, so the drags and the release that follow go to that same panel
 * even if the pointer leaves it. Keys always go to mainCanvas. runTHSApplet runs the same applet
 * in its own window and reads parameters from system properties.
 */
package treehouse;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

public abstract class THSApplet extends Applet
{
    boolean isSetup = false;
    /**
     * Width and height taken from the latest paint; checkBounds can only enlarge them, and the
     * next paint replaces both.
     */
    int cbw, cbh;
    /**
     * Panels in hit-test and paint order: the first panel containing a point wins a hit test, and
     * later panels paint over earlier ones.
     */
    Vector panels = new Vector();
    /**
     * Same panels keyed by cs; a second panel with an equal key replaces the first here, but both
     * stay in panels.
     */
    Hashtable panelsht = new Hashtable();
    /**
     * Panel from the last press or move; cleared on release.
     */
    THSPanel mhitpanel;
    private int mbarh = 18;
    protected THSCanvas mainCanvas;
    protected THSMenuBar menuBar;
    protected THSIconPanel iconBar;
    Font menufont;
    FontMetrics fm;
    /**
     * Last pointer position from a press, drag or release, shared by all instances because it is
     * static; moves do not update it.
     */
    protected static int mx = 0;
    protected static int my = 0;
    // Set by runTHSApplet: with no applet host the parameters come from system properties
    boolean standAlone = false;

    public abstract void doSetup(int w, int h);

    public void init()
    {
        // With no layout, runTHSApplet's getLayout returns null and the window falls back to 400
        // by 300 content, unless a subclass sets a layout.
        setLayout(null);
    }

    public void appendPanel(THSPanel p)
    {
        panels.addElement(p);
        panelsht.put(p.cs, p);
    }

    public String getParameter(String name)
    {
        // System.getProperty gives null for an unset name, as getParameter does for a missing
        // parameter.
        if(standAlone) return System.getProperty(name);
        return super.getParameter(name);
    }

    public THSPanel hitpanel(int x, int y)
    {
        for(int i=0; i < panels.size(); i++)
        {
            THSPanel p = (THSPanel)(panels.elementAt(i));
            if(p.insidep(x, y))
            {
                return p;
            }
        }
        return null;
    }

    public boolean mouseDown(Event ev, int x, int y)
    {
        mx=x;
        my=y;
        // The hit panel is kept so the following drag and release reach it.
        mhitpanel = hitpanel(x, y);
        if(mhitpanel != null)
            {
                mhitpanel.mouseDown(ev, x, y);
                repaint();
            }
        return true;
    }

    public boolean mouseDrag(Event ev, int x, int y)
    {
        mx=x;
        my=y;
        if(mhitpanel != null)
            {
                mhitpanel.mouseDrag(ev, x, y);
                repaint();
            }
        return true;
    }

    public boolean mouseUp(Event ev, int x, int y)
    {
        mx=x;
        my=y;
        if(mhitpanel != null)
            {
                mhitpanel.mouseUp(ev, x, y);
                repaint();
            }
        // Cleared so that drags after the release go nowhere until the next press.
        mhitpanel = null;

        return true;
    }

    public boolean mouseMove(Event ev, int x, int y)
    {
        mhitpanel = hitpanel(x, y);
        // Only the panel whose getString is the "Paint Canvas" string gets moves, and it is cast
        // to THSCanvas; any other move returns false, reporting it as unhandled.
        if( (mhitpanel != null) && (mhitpanel.getString() == "Paint Canvas") )
            {
                ((THSCanvas)mhitpanel).mouseMove(ev, x, y);
                repaint();
                return true;
            }
        return false;
    }

    public static int [] reportMousePos()
    {
        // Returns a new two-element array {x, y} on each call.
        int [] res = {mx, my};
        return res;
    }

    public boolean keyDown(Event ev, int k)
    {
        // mainCanvas must be assigned before any key arrives; the canvas's result decides whether
        // to repaint.
        if(mainCanvas.keyDown(ev, k)) repaint();
        return true;
    }

    public void paint(Graphics g)
    {
        Rectangle cb = bounds();
        cbw = cb.width;
        cbh = cb.height;
        // Setup waits for the first paint so doSetup gets the real size; the flag limits it to one
        // call.
        if(!isSetup)
        {
            doSetup(cbw, cbh);
            isSetup = true;
        }
        g.setColor(Color.gray);
        g.fillRect(0, 0, cbw, cbh);
        g.setColor(Color.black);
        g.drawRect(0, 0, cbw, cbh);
        // Painted in list order, so later panels draw over earlier ones.
        for(int i=0; i < panels.size(); i++)
        {
            THSPanel currPanel = (THSPanel)(panels.elementAt(i));
            currPanel.paint(g);
        }
    }

    public void checkBounds(int w, int h)
    {
        if(w > cbw) cbw = w;
        if(h > cbh) cbh = h;
    }

    public static void runTHSApplet(THSApplet app, String windowName)
    {
        Frame frame = new Frame();

        // Closing the window ends the whole JVM.
        frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    Frame f = (Frame)(e.getSource());
                    f.setVisible(false);
                    f.dispose();
                    System.exit(0);
                }
            });
        frame.setTitle(windowName);
        frame.add(app, "Center");
        // Set before init so any getParameter call made from init already reads system properties.
        app.standAlone = true;

        app.init();
        app.start();
        LayoutManager lay = app.getLayout();
        frame.setBackground(Color.darkGray);
        // the peer gives the insets; the frame opens at its size in show()
        frame.addNotify();
        Dimension d;
        // Content size comes from the layout when there is one; the insets are then added so the
        // content area, not the outer frame, has that size.
        if(lay != null)
            d = lay.preferredLayoutSize(app);
        else
            d = new Dimension(400, 300);

        // Example: 400 by 300 content with insets of 4 left, 4 right, 23 top and 4 bottom gives a
        // 408 by 327 frame.
        Insets is = frame.getInsets();
        d.setSize(d.width + is.left + is.right
                  , d.height + is.top + is.bottom);
        frame.setSize(d);
        // Centres the frame on the screen: a 1024 by 768 screen and a 408 by 327 frame give (308,
        // 220).
        d = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation(  (d.width - frame.getSize().width) / 2,
                            (d.height - frame.getSize().height) / 2);

        frame.show();
    }
}
