/*
 * Reads four integer applet parameters, builds an IO portal for the given artist, and uses its
 * group settings to pick which tools the icon panel offers. It then creates the drawing canvas,
 * icon panel, colour palette, menu bar and message panel, and registers each one with the applet.
 * The icon panel, palette and menu bar all get the canvas as their target, and the canvas reports
 * to the message panel. Menus are built last, and an image is opened only when an image id other
 * than -1 is passed.
 */
import paint.ColorPalette;
import paint.MessagePanel;
import paint.PaintCanvas;
import paint.PaintIOPortal;
import paint.PaintIconPanel;
import paint.PaintMenuItems;

import treehouse.THSApplet;
import treehouse.THSMenu;
import treehouse.THSMenuBar;

public class PaintApplet extends THSApplet
{
	// Builds the canvas, tool panels, menu bar and message panel
	// and wires them together.
	public void doSetup(int appw, int apph)
	{
		int mbarh=18;
		// Integer(String) throws NumberFormatException if a parameter is missing or not a whole
		// number, so setup stops before any panel exists.
		int w					= new Integer(getParameter("initwidth")).intValue();
		int h					= new Integer(getParameter("initheight")).intValue();
		int user			= new Integer(getParameter("artistid")).intValue();
		int openID		= new Integer(getParameter("imageid")).intValue();

		PaintIOPortal portal = new PaintIOPortal(this);
		// The user id must be set before getGroupSettings is called, since the settings are
		// fetched for that user.
		portal.setUserID(user);
		int groupSettings = portal.getGroupSettings();
		
		mainCanvas=new PaintCanvas(80,30,w,h,getWidth(),getHeight(),portal,this);
		PaintIconPanel iconBar=new PaintIconPanel(8,30,56,300,this);
		// The palette's y position is the icon panel's y plus its height plus 30, so it sits 30
		// pixels below the icons.
		ColorPalette colorPalette=new ColorPalette(8,iconBar.getCy()+iconBar.getCh()+30,53,53,this,true);
		menuBar=new THSMenuBar(appw,mbarh,this);
	MessagePanel msgPanel=new MessagePanel(80,apph-30,appw-100,20);
		
		iconBar.setTools(groupSettings);
		
		appendPanel(mainCanvas);
		appendPanel(iconBar);
		appendPanel(menuBar);
		appendPanel(msgPanel);
		appendPanel(colorPalette);
		// Width is the icon panel and canvas widths side by side plus 40; height is the icon
		// panel, palette and message panel heights stacked plus 40.
		checkBounds(iconBar.getCw()+mainCanvas.getCw()+40,iconBar.getCh()+colorPalette.getCh()+msgPanel.getCh()+40);
		
		iconBar.setTarget(mainCanvas);
		colorPalette.setTarget(mainCanvas);
		menuBar.setTarget(mainCanvas);
		mainCanvas.setTarget(msgPanel);
		// This runs after the targets are set.
		iconBar.setFirstTool();
		
		initMenus();

		// -1 means there is no image to open
		if (openID!=-1)
		{
			mainCanvas.doOpen(openID);
		}
		
	}
	
	/**
	 * Uses the menuBar and mainCanvas fields, so it must run after doSetup has assigned them.
	 */
	public void initMenus()
	{
		// If one makeMenuItem call throws, the items added before it stay, and every item after it
		// is skipped.
		try{
		THSMenu fileMenu=menuBar.addMenu("File");	
		fileMenu.addMenuItem(PaintMenuItems.makeMenuItem(PaintMenuItems.SAVE,mainCanvas,this));
		THSMenu editMenu=menuBar.addMenu("Edit");	
		editMenu.addMenuItem(PaintMenuItems.makeMenuItem(PaintMenuItems.UNDO,mainCanvas,this));
		editMenu.addMenuItem(PaintMenuItems.makeMenuItem(PaintMenuItems.SPACER,mainCanvas,this));
		editMenu.addMenuItem(PaintMenuItems.makeMenuItem(PaintMenuItems.CUT,mainCanvas,this));
		editMenu.addMenuItem(PaintMenuItems.makeMenuItem(PaintMenuItems.COPY,mainCanvas,this));
		editMenu.addMenuItem(PaintMenuItems.makeMenuItem(PaintMenuItems.PASTE,mainCanvas,this));
		editMenu.addMenuItem(PaintMenuItems.makeMenuItem(PaintMenuItems.SPACER,mainCanvas,this));
		editMenu.addMenuItem(PaintMenuItems.makeMenuItem(PaintMenuItems.SHOWCLIPBOARD,mainCanvas,this));
		
		}
		catch (RuntimeException re)
		{
			System.err.println("One of the menu items added wasn't properly instantiated either due to a typo or the fact that it hasn't been added to the PaintMenuItems class yet.");
			re.printStackTrace();
		}
	}

	// Launches the applet as a stand-alone app.
	public static void main(String[] args)
	{
		runTHSApplet(new PaintApplet(),"Paint");
	}
	
}
