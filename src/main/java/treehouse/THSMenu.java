/*
 * A drop-down menu panel that draws its title in the bar and, while selected, a white pane listing
 * its items beneath it. Mouse down and drag set the selected flag. Each paint while selected
 * redraws the pane and records as currMItem the item row that contains the mouse position reported
 * by THSApplet. Mouse up actuates that recorded item and clears the flag, and a paint while
 * unselected clears currMItem. Picking an item therefore depends on a paint running between the
 * drag and the release.
 */
package treehouse;

import java.awt.Color;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class THSMenu extends THSPanel {


    //=====Fields=================================================================================
    public Vector menuitems;  //Vector of THSGeneralMenuItems
    private final int space=8;

    private boolean isSelected=false;

    /**
     * Set by unfold while the menu is open to the row under the pointer, or cleared when no row is
     * under it, and cleared by a paint while the menu is closed.
     */
    public THSGeneralMenuItem currMItem; //Current Menu Item pointed to; one in Vector menuitems


    //=====Constructor============================================================================
    public THSMenu(String s,int x,int y,int w,int h){
        super(s,x,y,w,h);
        menuitems=new Vector();	//initialize
    }


    //=====Functions==============================================================================
    public void setIsSelected(){
        isSelected=true;
    }
    public void reset(){isSelected=false;}
    /**
     * Null items are refused with an unchecked exception, because unfold calls getString on every
     * element.
     */
    public void addMenuItem(THSGeneralMenuItem mi){
        if(mi!=null){menuitems.addElement(mi);}
        else throw new RuntimeException();
    }
    /**
     * Replaces the vector; currMItem keeps whatever it held until the next closed paint.
     */
    public void resetMenu(){
        menuitems=new Vector();
    }


    //=====Overridden Operations==================================================================

    /**process messages; ignored*/
    public void message(String s,Object o){
    }

    /**respond to mouse down; select this menu*/
    public boolean mouseDown(Event ev,int mx,int my){
        System.out.println("You have selected the "+cs+" menu");
        setIsSelected();
        return true;
    }

    /**respond to mouse drag; keep this menu selected*/
    public boolean mouseDrag(Event ev,int mx,int my){
	setIsSelected();
        return true;
    }

    /**respond to mouse up; actuate the pointed menu item and deselect*/
    public boolean mouseUp(Event ev,int x,int y){
        // currMItem is the row highlighted by the last paint, so releasing off every item
        // actuates nothing.
        if(currMItem!=null){ //actuate menu item
 	    currMItem.actuate();
	}
        reset();
        return true;
    }

    /**respond to keypress*/
    public boolean keyDown(Event ev,int k){
        return false;
    }

    /**unfold the picked menu, and listen for clicks*/
    public void paint(Graphics gi){
        if(!isSelected){
            gi.setColor(Color.black);
            placeString(gi);
	    // Clearing here means a release after the menu has closed actuates nothing.
	    currMItem=null;
        }else{
	    //fill with black
            gi.setColor(Color.black); fill(gi);
            //put menu name in white
            gi.setColor(Color.white);
            placeString(gi);
            //unfold the menu table
            unfold(gi);
        }
    }


    /**Given Graphics gi, unfold this menu [as long as mouse button down]*/
    private void unfold(Graphics gi){
        //get variables
        int leading=4;
        FontMetrics fm=gi.getFontMetrics();
        // Each row is one line height plus 4 pixels of leading; e.g. a 15-pixel font gives
        // 19-pixel rows, so three items make a 57-pixel-tall pane.
        int spaceperitem=fm.getHeight()+leading;
        int fd=fm.getDescent();
        int lh=fm.getHeight();
        //compute centers of menu items - determined by largest width
        int maxw=0; for(int i=0;i<menuitems.size();i++){
            String s=((THSGeneralMenuItem)menuitems.elementAt(i)).getString();
            int w=fm.stringWidth(s);if(w>maxw)maxw=w;
        }
        //paint white rectangular pane
        gi.setColor(Color.white);
        // The pane is placed at x cx and at y ch, the menu's own height, so a menu at y 0 gets its
        // pane directly under the title; its width is the widest item plus 8 pixels of padding on
        // each side.
        gi.fillRect(cx,ch,maxw+16,menuitems.size()*spaceperitem);
        gi.setColor(Color.black);
        gi.drawRect(cx,ch,maxw+16,menuitems.size()*spaceperitem);
        //now draw the items with highlighting
        int y=ch;
        currMItem=null;
        for(int i=0;i<menuitems.size();i++,y+=spaceperitem){
            THSGeneralMenuItem currMI=(THSGeneralMenuItem)menuitems.elementAt(i);
            String name=currMI.getString();
	    //check to see if a line
	    if (name.equals("-")){
		gi.setColor(Color.lightGray);
		// A "-" item is drawn as a light gray separator across the middle of its row and is never
		// highlighted or made current.
		gi.drawLine(cx+3,y+spaceperitem/2,cx+maxw+16-3,y+spaceperitem/2);
		gi.setColor(Color.black);
	    }
	    else {
		//check to see if the mouse is inside the bounds; if so, highlight
		gi.drawString(name,cx+8,y-fd+spaceperitem-1);
		if(inrectp(cx,y,maxw+16,spaceperitem)){
		    gi.setColor(Color.black);
		    // Refilling the row black, then redrawing the text white, inverts the highlighted item
		    // inside the 1-pixel border.
		    gi.fillRect(cx+1,y+1,maxw+16-1,spaceperitem);
		    gi.setColor(Color.white);
		    gi.drawString(name,cx+8,y-fd+spaceperitem-1);
		    //get back to black
		    gi.setColor(Color.black);
		    currMItem=currMI;
		}
	    }
        }
    }


    /**check if mouse pointer is in bounds of rect*/
    public boolean inrectp(int x,int y,int w,int h) {
	// Takes the applet-wide mouse position rather than event coordinates, so the test works from
	// inside paint.
	int[] mPos = THSApplet.reportMousePos();
	int mx = mPos[0];
	int my = mPos[1];
	int s=0;
	// Bounds are exclusive with no slack, so a point exactly on the left or top edge counts as
	// outside.
	return (((mx>x-s)&&(mx<x+w+s))&&((my>y-s)&&(my<y+h+s)));
    }
	
}
