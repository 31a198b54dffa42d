/*
 * Factory that maps an integer menu id to a Paint menu item, passing the canvas to the items that
 * act on it.
 */
package paint;

import java.applet.Applet;

import treehouse.THSCanvas;
import treehouse.THSGeneralMenuItem;
import treehouse.THSMenuItems;

/** 
  * Subclass of THSMenuItems that allows for a greater number of options in the
  * sort of menu item that can be used with Paint. 
  * Names not handled here are passed on to the superclass.
  */
public class PaintMenuItems extends THSMenuItems{
  /**
   * Ids 1 to 3 and 5 to 9 are handled here; this class defines no constant for 4.
   */
  public final static int COPY=1;
  public final static int CUT=2;
  public final static int PASTE=3;

  public final static int UNDO =5;
  public final static int SHOWCLIPBOARD =6;
  public final static int SAVE=7;
  public final static int OPEN=8;
  public final static int TEST=9;

  public static THSGeneralMenuItem makeMenuItem(int name, THSCanvas mainCanvas, Applet app)
  {
  	// Any id without a case here, including 4, goes to THSMenuItems.makeMenuItem with the same
  	// arguments; app is used only on that path.
  	switch(name)
  	{
  		case PaintMenuItems.COPY:
  				return new CopyMenuItem();
  		case PaintMenuItems.CUT:
  				return new CutMenuItem();
  		case PaintMenuItems.PASTE:
  				return new PasteMenuItem();
		case PaintMenuItems.UNDO:
				return new UndoMenuItem(mainCanvas);
		case PaintMenuItems.SHOWCLIPBOARD:
				return new ShowClipboardMenuItem();
		case PaintMenuItems.SAVE:
				return new SaveMenuItem(mainCanvas);
		case PaintMenuItems.OPEN:
				return new OpenMenuItem(mainCanvas);
		case PaintMenuItems.TEST:
				return new TestMenuItem(mainCanvas);
		default:
				return THSMenuItems.makeMenuItem(name, mainCanvas, app);
         
	}
  }
  
}
