/*
 * Declares the Cut menu item, whose actuate does nothing.
 */
package paint;

import treehouse.THSGeneralMenuItem;

// Menu Items
class CutMenuItem extends THSGeneralMenuItem {
	public CutMenuItem() { super("Cut");

	}
	public void actuate() {	}
}
