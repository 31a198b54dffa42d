/*
 * Test helper: starts PaintApplet stand-alone as PaintApplet.main does, with its four parameters
 * as system properties, and drives it with the AWT 1.0 events at window coordinates. Every event
 * and every paint runs on the AWT event thread, as in the running program; menus and the colour
 * palette pick their item during a paint, so each gesture paints between its events.
 */
import java.awt.Color;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import paint.PaintCanvas;
import paint.PaintIOPortal;
import treehouse.THSApplet;
import treehouse.THSCanvas;

class StartedApplet
{
	// tool indices of PaintIconPanel
	static final int LINE=0, TYPE=1, FILL=2, PENCIL=3, BRUSH=4, ERASER=5, SPRAY=6, RECT=7, FRECT=8,
		OVAL=9, FOVAL=10, BLOB=11, FBLOB=12, POLYGON=13, FPOLYGON=14;

	final PaintApplet app = new PaintApplet();
	Image screen;

	StartedApplet(int artistid, int imageid) throws Exception
	{
		System.setProperty("initwidth", "300");
		System.setProperty("initheight", "220");
		System.setProperty("artistid", "" + artistid);
		System.setProperty("imageid", "" + imageid);
		THSApplet.runTHSApplet(app, "Paint");
		// the window's own first paint sets the applet up
		for (int i = 0; i < 1000 && !(Boolean) field(THSApplet.class, app, "isSetup"); i++) Thread.sleep(10);
		paint();
	}

	// the applet paints itself into an image of the window's size
	void paint() throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			if (screen == null) screen = app.createImage(app.getWidth(), app.getHeight());
			app.paint(screen.getGraphics());
		});
	}

	void event(int id, int x, int y) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			Event ev = new Event(app, id, null);
			if (id == Event.MOUSE_DOWN) app.mouseDown(ev, x, y);
			if (id == Event.MOUSE_DRAG) app.mouseDrag(ev, x, y);
			if (id == Event.MOUSE_UP) app.mouseUp(ev, x, y);
			if (id == Event.MOUSE_MOVE) app.mouseMove(ev, x, y);
		});
		paint();
	}

	// press at the first point, drag through the others, release at the last
	void stroke(int... xy) throws Exception
	{
		event(Event.MOUSE_DOWN, xy[0], xy[1]);
		for (int i = 2; i < xy.length; i += 2) event(Event.MOUSE_DRAG, xy[i], xy[i + 1]);
		event(Event.MOUSE_UP, xy[xy.length - 2], xy[xy.length - 1]);
	}

	// the same on canvas coordinates
	void draw(int... xy) throws Exception
	{
		int[] w = new int[xy.length];
		for (int i = 0; i < xy.length; i++) w[i] = xy[i] + (i % 2 == 0 ? canvas().getCx() : canvas().getCy());
		stroke(w);
	}

	void type(String s) throws Exception
	{
		for (char k : s.toCharArray())
			EventQueue.invokeAndWait(() -> app.keyDown(new Event(app, 0, Event.KEY_PRESS, 0, 0, k, 0), k));
		paint();
	}

	// a click on the icon of the tool with this index
	void tool(int index) throws Exception
	{
		stroke(8 + (index % 2) * 27 + 13, 30 + (index / 2) * 23 + 11);
	}

	// press a menu title, drag to its item and release there; menus are laid out as THSMenuBar does
	void menu(int menu, int item) throws Exception
	{
		stroke(menuX(menu) + 4, 9, menuX(menu) + 10, itemY(item));
	}

	// middle of the row of this item in an open menu
	int itemY(int item)
	{
		int row = app.getFontMetrics(MENUFONT).getHeight() + 4;
		return 18 + item * row + row / 2;
	}

	static final Font MENUFONT = new Font("Helvetica", Font.BOLD, 12);

	// left edge of the title of menu 0 (File) or 1 (Edit)
	int menuX(int menu)
	{
		return menu == 0 ? 8 : 8 + app.getFontMetrics(MENUFONT).stringWidth("File") + 16;
	}

	// press the foreground (or background) swatch, drag over a colour of the grid and release
	void pickColour(boolean fg, int hue, int row) throws Exception
	{
		int sx = fg ? 21 : 28, sy = fg ? 257 : 264;   // the swatch of the palette at 8,244
		int gx = sx + 20 + 1 + hue * 8 + 3, gy = sy + 20 - 110 + 1 + row * 11 + 5;
		stroke(fg ? sx + 5 : sx + 17, fg ? sy + 5 : sy + 17, gx, gy);
	}

	PaintCanvas canvas()
	{
		return (PaintCanvas) app.hitpanel(81, 31);
	}

	// number of canvas pixels of colour c in the rectangle
	int count(Color c, int x, int y, int w, int h) throws Exception
	{
		return count(canvas().getImage(), c, x, y, w, h);
	}

	static int count(Image im, Color c, int x, int y, int w, int h) throws Exception
	{
		int[] p = new int[w * h];
		new PixelGrabber(im, x, y, w, h, p, 0, w).grabPixels();
		int n = 0;
		for (int v : p) if ((v & 0xFFFFFF) == (c.getRGB() & 0xFFFFFF)) n++;
		return n;
	}

	boolean is(Color c, int x, int y) throws Exception
	{
		return count(c, x, y, 1, 1) == 1;
	}

	String selectedTool() throws Exception
	{
		return ((treehouse.THSGeneralTool) field(THSCanvas.class, canvas(), "selectedTool")).getString();
	}

	// the text and colour that the message panel shows
	String message() throws Exception
	{
		return (String) field(paint.MessagePanel.class, app.hitpanel(81, app.getHeight() - 29), "message");
	}

	Color messageColour() throws Exception
	{
		return (Color) field(paint.MessagePanel.class, app.hitpanel(81, app.getHeight() - 29), "color");
	}

	static Object field(Class<?> c, Object o, String name) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	// runs SQL with parameters on the program's own database connection; gives the new row's id
	static int sql(String sql, Object... values) throws Exception
	{
		try (Connection c = new PaintIOPortal(null).getStatement().getConnection();
			PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS))
		{
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			return keys.next() ? keys.getInt(1) : 0;
		}
	}

	static Object[] row(String sql, Object... values) throws Exception
	{
		try (Connection c = new PaintIOPortal(null).getStatement().getConnection();
			PreparedStatement ps = c.prepareStatement(sql))
		{
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) return null;
			Object[] r = new Object[rs.getMetaData().getColumnCount()];
			for (int i = 0; i < r.length; i++) r[i] = rs.getObject(i + 1);
			return r;
		}
	}

	// a new artist in a new group with these settings
	static int artist(String name, int settings) throws Exception
	{
		int group = sql("INSERT INTO groups (SETTINGS) VALUES (?)", settings);
		return sql("INSERT INTO users (USERNAME, GROUPID) VALUES (?, ?)", name, group);
	}
}
