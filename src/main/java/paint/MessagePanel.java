/*
 * Shows one status line in a bordered box, in red or blue, and starts with a welcome text. Other
 * components send it strings through message: the first character is a digit giving the kind, and
 * the rest is the text. Paint draws the box and the text with the colour and message set by the
 * last call. The mouse and key handlers all return false.
 */
package paint;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import treehouse.THSPanel;

//**************************************************************************
// Message Panel
// -------------
// A simple panel to display a message
//**************************************************************************
public class MessagePanel extends THSPanel {
	private Color color;
	private String message;
	private Font font = new Font("Helvetica",Font.BOLD,12);
	
	// constants of message type
	public static final int ERROR = 0;
	public static final int SAVE = 1;
	public static final int LOAD = 2;
	public static final int UPDATE = 3;
	/**
	 * I_ERROR has no case in message, so a type of 4 reaches the default branch and is shown as an
	 * internal error.
	 */
	public static final int I_ERROR = 4;
	
	// constructor
	public MessagePanel(int _x,int _y,int _w,int _h) {
		super("Message Panel",_x,_y,_w,_h);
		message = "Welcome to Treehouse Paint";
	}
	
	public boolean mouseDown(Event ev,int mx,int my) {
		return false;
	}
	public boolean mouseDrag(Event ev,int mx,int my) {
		return false;
	}
	public boolean mouseUp(Event ev,int mx,int my) {
		return false;
	}
	public boolean keyDown(Event ev,int k) {
		return false;
	}
	
	// extract messages and give some feedback to user
	public void paint(Graphics g) {
		g.setColor(color);
		g.drawRect(cx,cy,cw,ch);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		g.drawString(message,cx+4,cy+fm.getHeight());
	}
	
	// determine what type of error and send out appropriate message
	public void message(String fromWho,Object odat) {
		try {
			String str = (String)odat;
			// Example: "1Canvas saved successfully" gives type 1 (SAVE, blue) and the text "Canvas
			// saved successfully". A non-digit first character or an empty string throws, and the
			// catch handles it.
			int type = new Integer(str.substring(0,1)).intValue();
			String mess = str.substring(1,str.length());
			if (mess.length()>100) mess = mess.substring(0,100);
			switch (type) {
				case ERROR: 
					color=Color.red;
					message = mess;
					break;
				case SAVE:
					color=Color.blue;
					message = mess;
					break;
				case LOAD:
					color=Color.blue;
					message = mess;
					break;
				case UPDATE:
					color=Color.blue;
					message = mess;
					break;
				default:
					throw new Exception("The type of error reported is not a proper type");
			}
		} catch (Exception e) {
			color = Color.red;
			message = "Internal Error: " + e.getMessage();
		}
	}
}
