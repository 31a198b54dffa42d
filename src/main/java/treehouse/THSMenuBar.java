/*
 * A menu bar that lays out THSMenu children from left to right and routes mouse events to the menu
 * under the pointer. addMenu sizes each menu from bold 12-point font metrics and advances menuPos.
 * Mouse down and drag choose currMenu by hit testing and reset the other menus. Mouse up forwards
 * the event to currMenu so it can actuate its item, then clears currMenu. paint clears the bar to
 * white, draws a bottom line and then paints the menus through THSPanel.
 */
package treehouse;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class THSMenuBar extends THSPanel{
    //=====Fields=================================================================================
    private int fsize=12; //font size
    private int width,height; //width of whole control-bar; height of menubar
    private int menuPos; //for keeping track of where to add next menu
    private int space=8;
    private FontMetrics fm;

    private Font menufont;

    public THSGeneralMenuItem currMitem; //current menu item selected
    public THSMenu currMenu; //Current menu pointed to; one in the Vector children


    //=====Constructor============================================================================
    /** create a menubar of width cbw and height mbarh */
    public THSMenuBar(int cbw,int mbarh,Applet app){
        super("Menu Bar",0,0,cbw,mbarh);
	width=cbw;
	height=mbarh;
	menufont=new Font("Helvetica",Font.BOLD,fsize);
	// Metrics come from the applet because no Graphics exists yet; paint sets the same font, so
	// the measured widths match what is drawn.
	fm=app.getFontMetrics(menufont);
	menuPos=space;
    }


    //=====Functions==============================================================================
    //paint method
    
    public void paint(Graphics gi){
	gi.setFont(menufont);
	//fillRect with white
	gi.setColor(Color.white);
	gi.fillRect(0,0,width,height);
	//baseline
	gi.setColor(Color.black);
	gi.drawLine(0,height,width,height);
	super.paint(gi);
    }
      

    /** add menu; get left location; create menu; update left, and return it*/
    public THSMenu addMenu(String s){
	int xw=0;
	// Width is the text width plus 8 pixels on each side; e.g. a 30-pixel title at menuPos 8 gets
	// width 46 and moves menuPos to 54.
	THSMenu result=new THSMenu(s,menuPos,0,
				xw=fm.stringWidth(s)+space*2,
				height);
	menuPos+=xw;
	addChild(result);
	return result;
    }
    
    private void dropMenu(int mx, int my) {
	//check if any menu is inside the mouse click
	for(int i=0;i<children.size();i++){
	    // The cast requires every child to be a THSMenu, as addMenu creates.
	    THSMenu menu=(THSMenu)children.elementAt(i);
	    // insidep allows 2 pixels of slack, so neighbouring menus overlap near their shared edge
	    // and the later one wins. If no menu is hit, currMenu keeps its previous value.
	    if(menu.insidep(mx,my)){
		currMenu=menu;
		System.out.println(currMenu.cs);
	    }
	    else {
		menu.reset(); //hide menu
	    }
	}
    }
	
	
    /**respond to mouse down; pick the menu under the mouse and pass the event on*/
    public boolean mouseDown(Event ev,int x,int y){
	dropMenu(x,y);
	System.out.println("Touched menubar");
	if(currMenu!=null){
	    currMenu.mouseDown(ev,x,y);
	}
	return true;
    }
	
    /**respond to mouse drag; pick the menu under the mouse and pass the event on*/
    public boolean mouseDrag(Event ev,int x,int y){
	//check if any menu is inside the mouse click
	dropMenu(x,y);
	if(currMenu!=null)currMenu.mouseDrag(ev,x,y);
	return true;
    }
	
	
    /**respond to mouse up; actuate appropriate action*/
    public boolean mouseUp(Event ev,int x,int y){
	if(currMenu!=null){
	    currMenu.mouseUp(ev,x,y);
        }
	// Cleared so the next press starts a fresh hit test.
	currMenu=null; //global currMenu
	return true;
    }
	
    public void message(String fromWho,Object odat){
    }
	
	
    public boolean keyDown(Event ev,int key){
	return false;
    }
}
