/*
 * Declares the Copy menu item, whose actuate does nothing.
 */
package paint;

import treehouse.THSGeneralMenuItem;

class CopyMenuItem extends THSGeneralMenuItem {
	public CopyMenuItem() { super("Copy");
	}
	public void actuate(){
	}
}
