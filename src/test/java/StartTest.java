/*
 * Checks the window as it first appears, the failure raised by an icon that does not load, and
 * where applet parameters come from when a host supplies them.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Event;
import java.net.URL;

import org.junit.jupiter.api.Test;

import paint.LineTool;
import paint.PaintIconPanel;
import treehouse.THSMenuBar;

class StartTest
{
	@Test
	void theWindowShowsCanvasToolsPaletteMenusAndWelcome() throws Exception
	{
		StartedApplet a = new StartedApplet(-1, -1);
		// The canvas sits at 80, 30 in the window, which is why StartedApplet.canvas hits the
		// panel at 81, 31.
		assertEquals(80, a.canvas().getCx());
		assertEquals(30, a.canvas().getCy());
		assertEquals(300 * 220, a.count(Color.white, 0, 0, 300, 220));
		// the first enabled tool is selected and framed in blue
		assertEquals("Line", a.selectedTool());
		assertEquals(1, StartedApplet.count(a.screen, Color.blue, 9, 31, 1, 1));
		// black foreground and white background swatches
		assertEquals(1, StartedApplet.count(a.screen, Color.black, 30, 266, 1, 1));
		assertEquals(1, StartedApplet.count(a.screen, Color.white, 45, 280, 1, 1));
		// The panel at 1, 1 is the menu bar; currMenu names the menu opened by a press on its
		// title.
		THSMenuBar bar = (THSMenuBar) a.app.hitpanel(1, 1);
		for (int menu = 0; menu < 2; menu++)
		{
			a.event(Event.MOUSE_DOWN, a.menuX(menu) + 4, 9);
			assertEquals(menu == 0 ? "File" : "Edit", bar.currMenu.getString());
			a.event(Event.MOUSE_UP, a.menuX(menu) + 4, 9);
		}
		assertEquals("Welcome to Treehouse Paint", a.message());
		// an icon that does not load stops the icon panel (test-classes/icons/broken.gif is no picture)
		RuntimeException e = assertThrows(RuntimeException.class, () -> new PaintIconPanel(8, 30, 56, 300, a.app) {
			public void initTools() { addTool(new LineTool() { public String getIconImage() { return "broken.gif"; } }); }
		});
		assertEquals("The icon referring to image broken.gif was not loaded properly", e.getMessage());
	}

	@Test
	void inAnAppletHostTheParametersComeFromTheHost() throws Exception
	{
		PaintApplet app = new PaintApplet();
		app.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return name.equals("initwidth") ? "123" : null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int w, int h) { }
		});
		// The system property says 300 but the stub says 123, and getParameter returns the stub's
		// value; for imageid, the stub's null is returned.
		System.setProperty("initwidth", "300");
		assertEquals("123", app.getParameter("initwidth"));
		assertTrue(app.getParameter("imageid") == null);
	}
}
