/*
 * Menu item labelled Paste whose actuate performs no action when selected.
 */
package paint;

import treehouse.THSGeneralMenuItem;

/** 
 *
 * Creates new MenuItem, "Paste", to be used with Paint
 *
 */
        
class PasteMenuItem extends THSGeneralMenuItem{	
	
	public PasteMenuItem(){
		super("Paste");
	}
	
	public void actuate(){
		//does nothing
	}
	
}
