/*
 * Tool palette panel. A subclass's initTools registers tools with addTool, and the constructor
 * then loads each tool's icon, scales it to 27 by 23 pixels and lays the icons out two per row. A
 * press selects the enabled tool under the pointer and sends it to the target panel as an "Icon
 * Panel" message. A second press on the same tool within 500 ms sends it as "Doubleclick" instead.
 * disableTool darkens an icon and blocks its selection, and setFirstTool sends the first enabled
 * tool to the target.
 */
package treehouse;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.net.URL;
import java.util.Vector;

public abstract class THSIconPanel extends THSPanel {
    Applet app;
    int rows, cols;
    final int iconW = 27;
    final int iconH = 23;
    /**
     * Column and row of the highlighted cell.
     */
    int selx = 1, sely = 1;
    int touchedToolind;
    public Vector tools;
    public THSGeneralTool selectedTool;
    /**
     * Time and index of the last accepted press, used for double-press detection.
     */
    long lastt = 0;
    int lastsel;
    MediaTracker mt;
    Vector icons;
    Vector iconStrings;
    /**
     * One flag per tool, sized from toolcount right after initTools, so every addTool call must
     * happen inside initTools.
     */
    boolean[] enabledTools;
    int toolcount=0;

    public abstract void initTools();

    public THSIconPanel(int x, int y, int w, int h, Applet app)
    {
        super("Icon Panel", x, y, w, h);
        this.app=app;
        mt = new MediaTracker(app);
        tools=new Vector();
        iconStrings=new Vector();
        // Called from this constructor, so it runs before the subclass's field initializers and
        // constructor body and cannot rely on the subclass's own fields.
        initTools();
        enabledTools=new boolean[toolcount];
        for(int i=0; i<enabledTools.length; i++)
        {
            enabledTools[i]=true;
        }
        icons = retrieveIcons();
        cols=2;

        // Example: 5 icons give ceil(2.5) = 3 rows, so the panel is 54 wide and 69 high.
        rows = (int)Math.ceil(icons.size()/2.0);
        ch = rows * iconH;
        cw = cols * iconW;
    }

    public THSGeneralTool getSelectedTool()
    {
        return selectedTool;
    }

    /**
     * Index i must be a valid tool index; the darkened copy replaces the icon in place.
     */
    public void disableTool(int i)
    {
        enabledTools[i]=false;
        Image im=(Image)icons.elementAt(i);

        GrayFilter filter = new GrayFilter();
        im = app.createImage(new FilteredImageSource(im.getSource(), filter));
        icons.setElementAt(im, i);
    }



    public void addTool(THSGeneralTool newTool)
    {
        tools.addElement(newTool);
        toolcount++;
    }

    /**
     * Picks the lowest enabled index: with tool 0 disabled, index 1 gives selx 1 and sely 0. With
     * no tool enabled, pickedTool ends at the tool count, past the last tool.
     */
    public void setFirstTool()
    {
        int pickedTool=0;
        while(pickedTool<enabledTools.length)
        {
            if(enabledTools[pickedTool]) break;
            pickedTool++;
        }
        selx = pickedTool % cols;
        sely = pickedTool / cols;
        // target must be set before this call.
        if(target!=null)
            target.message("Icon Panel", tools.elementAt(pickedTool));
        else
            throw new RuntimeException("An initial tool must be initialized within the Treehousestudio class");

    }

    /**
     * Tries the applet's code base first; without an applet host that call throws, so the fallback
     * loads a class-path resource relative to this class's package. If both fail, the error is
     * printed and null is returned.
     */
    public Image loadImage(String loc)
    {
        Image im = null;

        try
        {
            im = app.getImage(app.getCodeBase(), loc);
        }
        catch (Exception e)
        {
            try
            {
                URL url = getClass().getResource(loc);
                ImageProducer ip = (ImageProducer) url.getContent();
                im = Toolkit.getDefaultToolkit().createImage(ip);
            }
            catch (Exception e2)
            {
                System.out.println("Sorry, could not load: " + loc);
                System.out.println(e2);
                e2.printStackTrace();
            }
        }
       return im;
    }

    private Vector retrieveIcons()
    {
        Vector res = new Vector();
        for(int i = 0; i < tools.size(); i++)
        {
            String icon = ((THSGeneralTool)tools.elementAt(i)).getIconImage();
            Image im = loadImage("icons/"+icon);
            im = im.getScaledInstance(iconW, iconH, Image.SCALE_SMOOTH);
            // Each icon is tracked under its own index and waited for, so all icons are loaded
            // when construction ends; a height of -1 after the wait means the load failed.
            mt.addImage(im, i);
            try { mt.waitForID(i); } catch(Exception e){e.printStackTrace();}
            if (im.getHeight(app) == -1) {
                throw new RuntimeException("The icon referring to image "
                                           +icon +" was not loaded properly");}
            res.addElement(im);
        }
        return res;
    }

    public void paint(Graphics g)
    {
        for(int i = 0; i < icons.size(); i++)
        {
            if (icons.elementAt(i) != null)
            {
                Image currImage = (Image)(icons.elementAt(i));
                // Icon i sits at column i % 2 and row i / 2, so icon 3 draws at (cx+27, cy+23).
                g.drawImage(currImage, cx +(i % cols) * iconW,
                            cy + (i / cols) * iconH, app);
            }
        }
        g.setColor(Color.blue);
        // The highlight is inset 1 pixel inside the selected cell and sized iconW-3 by iconH-3.
        g.drawRect(cx+1+selx*iconW, cy+1+sely*iconH, iconW-3, iconH-3);
    }

    public boolean mouseDown(Event ev, int mx, int my)
    {
        mx -= cx;
        my -= cy;
        // Clamps to the last row and column so presses on the right or bottom edge hit the edge
        // cell. Local (60, 30) gives column min(2,1)=1 and row 1, which is index 3.
        int tempsely = Math.min(my / iconH, rows-1);
        int tempselx = Math.min(mx / iconW, cols-1);
        int tempTouchedToolind = tempselx + tempsely*cols;
        try
        {
            // An index past the last tool, such as the empty cell in an odd last row, makes
            // elementAt throw, and the press returns false.
            THSGeneralTool touchedTool = ((THSGeneralTool)tools.elementAt(tempTouchedToolind));
            // A press on a disabled tool is consumed without changing the selection.
            if((enabledTools[tempTouchedToolind]) && (touchedTool != null))
            {
                selectedTool = touchedTool;
                touchedToolind = tempTouchedToolind;
                selx = tempselx;
                sely = tempsely;
                long t = System.currentTimeMillis();
                // The time and index are recorded for either message, so three quick presses on
                // one tool send one "Icon Panel" and then two "Doubleclick" messages.
                if( ((t - lastt) < 500) && (lastsel==touchedToolind))
                {
                    target.message("Doubleclick", selectedTool);
                }
                else
                {
                      target.message("Icon Panel", selectedTool);
                }
                lastt = t;
                lastsel = touchedToolind;
                return true;
            }
            else
            {
                return true;
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            return false;
        }
    }

    /**
     * Drags, releases and keys are left unhandled by returning false.
     */
    public boolean mouseDrag(Event ev, int mx, int my)
    {
        return false;
    }

    public boolean mouseUp(Event ev, int mx, int my)
    {
        return false;
    }

    public boolean keyDown(Event ev, int k)
    {
        return false;
    }

    public void message(String fromWho, Object o_dat)
    {
    }
    /**
     * Keeps alpha and masks each color channel with 0x4f, which darkens the icon: white 0xffffffff
     * becomes 0xff4f4f4f.
     */
    static class GrayFilter extends RGBImageFilter
    {
        public GrayFilter()
        {
            // The result ignores x and y, so the filter may be applied to a palette's entries
            // directly.
            canFilterIndexColorModel = true;
        }
        public int filterRGB(int x, int y, int rgb)
        { return rgb & 0xff4f4f4f; }
    }
}
