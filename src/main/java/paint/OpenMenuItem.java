/*
 * Menu entry labelled Open that, when actuated, calls doOpen with the fixed id 3 on the canvas
 * given at construction.
 */
package paint;

import treehouse.THSCanvas;
import treehouse.THSGeneralMenuItem;

//
// OpenMenuItem opens the image with id 3 on the main canvas

class OpenMenuItem extends THSGeneralMenuItem {
	THSCanvas mainCanvas;
	public OpenMenuItem(THSCanvas c) {
		super("Open");
		mainCanvas=c;
	} 
	public void actuate() {
		mainCanvas.doOpen(3);
	}
}
