/*
 * Base for rectangular on-screen elements with a position, size, label and child list. Children
 * are kept in order in a Vector, which paint uses, and in a Hashtable keyed by label. addChild
 * also sets the child's parent. Subclasses supply the event and message handlers and can use
 * helpers for centred text, hit testing with slack, bounded resizing and double-click detection,
 * whose timing state is kept per panel.
 */
package treehouse;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Graphics;
import java.util.Hashtable;
import java.util.Vector;

//abstract panel class; used by many treenodes


//Possible Problems:
//	-use of absolute values for x,y
//	-control of string size, etc.

public abstract class THSPanel {
    //=====Fields=================================================================================
    protected int cx,cy,cw,ch;
    protected String cs;
    protected THSPanel target;	//for certain subclasses, defines what they will do to this panel
    protected THSPanel parent;
    protected Vector children; //of THSPanel's - as physical children, not for storing graph structure
    protected Hashtable childrenht; //for rapid access to children of a panel

    //For double-click events
    long t,lastt;int clickmx,clickmy;
    
    //=====Constructor============================================================================
    /**constructor given coords (x,y), width, height, string*/
    public THSPanel(String _s,int _x,int _y,int _w,int _h){
	cx=_x;
	cy=_y;
	ch=_h;
	cw=_w;
	cs=_s;
	children=new Vector();
	childrenht=new Hashtable();
    }
    

    //=====Functions==============================================================================
    //getters
    public THSPanel getTarget(){return target;}
    public String getCs(){return cs;}
    public int getCh(){return ch;}
    public int getCw(){return cw;}
    public int getCx(){return cx;}
    public int getCy(){return cy;}
    //setters
    public void setTarget(THSPanel h){target=h;}
    public void addChild(THSPanel h){
	children.addElement(h);
	// Keyed by label: a second child with the same label replaces the first in the table, but both
	// stay in the Vector. A null label makes Hashtable.put throw.
	childrenht.put(h.cs,h);
	h.setParent(this);
    }
    public void setParent(THSPanel h){parent=h;}
    
    //helper functions
    public boolean hasChildren(){
	if(children.size()>0)return true;else return false;
    }
    public void err(String s){System.out.println("error: "+s);}

    public String getString(){return cs;}


    /**place string into cs at center*/
    public void placeString(Graphics g){
	// Centres horizontally at cx + (cw - text width) / 2; e.g. cx 8, cw 46 and a 30-pixel text
	// give x 16. The baseline sits one descent above the bottom edge.
	g.drawString(cs,cx+(cw-g.getFontMetrics().stringWidth(cs))/2,cy+ch-g.getFontMetrics().getDescent());
    }

    /**put a border around panel*/
    public void placeBorder(Graphics g){
	g.drawRect(cx,cy,cw,ch);
    }

    /**fill panel with COLOR*/
    public void fill(Graphics g){
	g.fillRect(cx,cy,cw,ch);
    }

    /**check if point (mx,my) is inside bounds [panel slightly larger*/
    public boolean insidep(int mx,int my){
	int s=2;
	// Two pixels of exclusive slack on each side, so a panel at x 8 with width 46 accepts x from 7
	// to 55.
	return ((mx>cx-s)&&(mx<cx+cw+s))&&((my>cy-s)&&(my<cy+ch+s));
    }
    
    /**resize the panel, if the new size fits inside the applet*/
    public void resize(Applet app,int cw,int ch){
	// Sizes below 1, or larger than the applet, are ignored without notice; the position is not
	// checked.
	if(cw<1||ch<1||cw>app.getWidth()||ch>app.getHeight())return;
	this.cw=cw;this.ch=ch;
    }

    /**check for double click - 2 successive mouse down events within 500ms*/
    public boolean checkDoubleClick(int x,int y){
	// Each call stores its own time and spot for the next call. lastt starts at 0, so the first
	// press is never a double click; a match needs both axes within 4 pixels.
	t=System.currentTimeMillis();
	long res=t-lastt;
	lastt=t;
	boolean isInSameSpot=(Math.abs(clickmx-x)<5)&&(Math.abs(clickmy-y)<5);
	//enough time elapsed? insame place?
	clickmx=x;clickmy=y;
        return (res<500L)&&isInSameSpot;
    }

    public void cleanUpIfMouseDown(Event ev,int x,int y){}
	
    //=====Overridable Operations=================================================================
    public abstract void message(String fromWho,Object odat);
    public abstract boolean mouseDown(Event ev,int x,int y);
    public abstract boolean mouseUp(Event ev,int x,int y);
    public abstract boolean mouseDrag(Event ev,int x,int y);
    public boolean mouseMove(Event ev,int x,int y){return true;}
    public abstract boolean keyDown(Event ev,int key);

    /**paint the contained elements*/
    public void paint(Graphics g){
	// Children paint in insertion order, so later children draw over earlier ones.
	for(int i=0;i<children.size();i++){
	    THSPanel currPanel=(THSPanel)children.elementAt(i);
	    currPanel.paint(g);
	}
    }
	
    
    
}
