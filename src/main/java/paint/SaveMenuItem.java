/*
 * Menu item labelled Save that, when selected, prints a message and calls doSave on the canvas
 * passed to its constructor.
 */
package paint;

import java.applet.Applet;
import java.awt.Graphics;

import treehouse.THSCanvas;
import treehouse.THSGeneralMenuItem;

/** 
 *
 * Creates new MenuItem, "Save", to be used with Paint
 *
 */
        
class SaveMenuItem extends THSGeneralMenuItem{	
	
	THSCanvas mainCanvas;
	Graphics g;
	Applet app;
	
	public SaveMenuItem(THSCanvas c){
		super("Save");
		mainCanvas=c;
	}
	
	public void actuate(){
		System.out.println("Should be saving");
		mainCanvas.doSave();
	}
}
