/*
 * Factory for menu items from integer codes: SPACER (1000) yields a Spacer, and any other code
 * yields null.
 */
package treehouse;

import java.applet.Applet;

//set up constants identifying menu items

public class THSMenuItems{

	public static final int SPACER=1000;

	public static THSGeneralMenuItem makeMenuItem(int name,THSCanvas mainCanvas,Applet app){

		switch(name){
			case SPACER:
				return new Spacer();
			default:
				return null;
		}
	}
}
