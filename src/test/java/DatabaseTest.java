/*
 * Runs the whole applet against the paint database, and each test adds its own artist and group
 * rows. The tests check how a group's SETTINGS value limits the tools, and how File > Save inserts
 * one paint row and then updates it. They also check how a canvas id given at start is opened,
 * refused or rejected, and what the message panel says in each case.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;

import org.junit.jupiter.api.Test;

import paint.PaintCanvas;
import paint.PaintIOPortal;
import paint.PaintMenuItems;

// Needs MariaDB with sql/thstudio.sql loaded; each test adds its own artists, groups and canvases.
class DatabaseTest
{
	/**
	 * Pure red as paintData writes it, which differs from the palette's red of 242.
	 */
	static final Color RED = new Color(255, 0, 0);

	static String name()
	{
		return "artist" + System.nanoTime();
	}

	// paint data as PaintImageRasterizer writes it: all red but a blue last pixel
	static byte[] paintData(int w, int h)
	{
		// Five header bytes, then three bytes per pixel; paintData(40, 30) is 5 + 1200 * 3 = 3605
		// bytes.
		byte[] b = new byte[5 + w * h * 3];
		// Only the low byte of each two-byte size is set, so w and h must stay below 256.
		b[0] = (byte) 0xF0; b[2] = (byte) w; b[4] = (byte) h;
		// Sets the red byte of every RGB triplet, k = 5, 8, 11 and so on, and leaves green and
		// blue zero.
		for (int k = 5; k < b.length; k += 3) b[k] = (byte) 255;
		// The last triplet, the bottom-right pixel, becomes 0, 0, 255.
		b[b.length - 3] = 0; b[b.length - 1] = (byte) 255;
		return b;
	}

	static Object[] saved(int artist) throws Exception
	{
		// With one row for the artist, the MIN columns are simply that row's ID, GROUPID and DATA,
		// and COUNT(*) comes back as a Long.
		return StartedApplet.row("SELECT COUNT(*), MIN(ID), MIN(GROUPID), MIN(DATA) FROM paint WHERE ARTISTID=?", artist);
	}

	@Test
	void groupSettingZeroLeavesOnlyThePencil() throws Exception
	{
		StartedApplet a = new StartedApplet(StartedApplet.artist(name(), 0), -1);
		assertEquals("Pencil", a.selectedTool());
		a.tool(StartedApplet.LINE);
		a.tool(StartedApplet.BRUSH);
		assertEquals("Pencil", a.selectedTool());
	}

	@Test
	void otherSettingsDisableTypeFilledBlobAndFilledPolygon() throws Exception
	{
		// With settings 2, Line is the first enabled tool; once Fill is chosen, clicks on Type,
		// Filled Blob and Filled Polygon leave Fill selected.
		StartedApplet a = new StartedApplet(StartedApplet.artist(name(), 2), -1);
		assertEquals("Line", a.selectedTool());
		a.tool(StartedApplet.FILL);
		for (int tool : new int[] {StartedApplet.TYPE, StartedApplet.FBLOB, StartedApplet.FPOLYGON})
		{
			a.tool(tool);
			assertEquals("Fill", a.selectedTool());
		}
	}

	@Test
	void fileSaveInsertsTheCanvasThenUpdatesTheSameRow() throws Exception
	{
		int artist = StartedApplet.artist(name(), 1);
		int group = (Integer) StartedApplet.row("SELECT GROUPID FROM users WHERE ID=?", artist)[0];
		StartedApplet a = new StartedApplet(artist, -1);
		a.draw(0, 0, 100, 0);
		// Item 0 of menu 0 is File > Save.
		a.menu(0, 0);
		assertEquals("Canvas saved successfully", a.message());
		assertEquals(Color.blue, a.messageColour());
		Object[] row = saved(artist);
		assertEquals(1L, row[0]);
		assertEquals(group, row[2]);
		byte[] data = (byte[]) row[3];
		assertEquals(5 + 300 * 220 * 3, data.length);
		// Header 0xF0, width 300 as the bytes 1, 44 (256 + 44), height 220 as 0, 220, then the
		// black first pixel where the stroke began.
		assertArrayEquals(new byte[] {(byte) 0xF0, 1, 44, 0, (byte) 220, 0, 0, 0}, java.util.Arrays.copyOf(data, 8));
		a.pickColour(true, 1, 0);
		a.draw(0, 0, 100, 0);
		a.menu(0, 0);
		Object[] again = saved(artist);
		assertEquals(1L, again[0]);
		// Still one row with the same ID, so the second save updated it; byte 5, the red of pixel
		// 0, 0, is now 242.
		assertEquals(row[1], again[1]);
		assertEquals((byte) 242, ((byte[]) again[3])[5]);
	}

	@Test
	void aSaveThatCannotReachTheDatabaseShowsItsRedMessage() throws Exception
	{
		StartedApplet a = new StartedApplet(StartedApplet.artist(name(), 1), -1);
		PaintIOPortal portal = (PaintIOPortal) StartedApplet.field(PaintCanvas.class, a.canvas(), "portal");
		// A first direct save succeeds, so the later failure comes only from the host change.
		assertTrue(portal.doSave(paintData(2, 2)));
		portal.setHost("localhost:1");   // no database listens there
		a.menu(0, 0);
		assertEquals("Canvas could not be saved", a.message());
		assertEquals(Color.red, a.messageColour());
		// nor can a portal that never reached it
		PaintIOPortal unreachable = new PaintIOPortal(a.app);
		unreachable.setHost("localhost:1");
		assertFalse(unreachable.doSave(paintData(2, 2)));
		assertEquals(0, unreachable.doOpen(3).length);
	}

	@Test
	void openAtStartShowsTheSavedPictureAtItsSize() throws Exception
	{
		int artist = StartedApplet.artist(name(), 1);
		int id = StartedApplet.sql("INSERT INTO paint (ARTISTID, GROUPID, DATA) VALUES (?, 0, ?)", artist, paintData(40, 30));
		StartedApplet a = new StartedApplet(artist, id);
		assertEquals(40, a.canvas().getCw());
		assertEquals(30, a.canvas().getCh());
		// Every pixel but one is red, and the blue one sits at 39, 29, so the last triplet is the
		// bottom-right pixel.
		assertEquals(40 * 30 - 1, a.count(RED, 0, 0, 40, 30));
		assertEquals(1, a.count(Color.blue, 39, 29, 1, 1));
	}

	@Test
	void openingAnotherArtistsCanvasOrNoPaintDataShowsItsRedMessage() throws Exception
	{
		int owner = StartedApplet.artist(name(), 1), other = StartedApplet.artist(name(), 1);
		int id = StartedApplet.sql("INSERT INTO paint (ARTISTID, GROUPID, DATA) VALUES (?, 0, ?)", owner, paintData(40, 30));
		int text = StartedApplet.sql("INSERT INTO paint (ARTISTID, GROUPID, DATA) VALUES (?, 0, ?)", other, "text".getBytes());
		StartedApplet a = new StartedApplet(other, id);
		assertEquals("This user is not allowed to access this saved canvas", a.message());
		assertEquals(Color.red, a.messageColour());
		assertEquals(300, a.canvas().getCw());
		// A row whose DATA is plain text and the ID 0 both give the same message.
		for (int notPaint : new int[] {text, 0})
		{
			a = new StartedApplet(other, notPaint);
			assertEquals("The data specified is not of type paint or not available", a.message());
			assertEquals(Color.red, a.messageColour());
		}
	}

	@Test
	void setUserNameMakesTheNextSaveStoreThatArtist() throws Exception
	{
		String name = name();
		int artist = StartedApplet.artist(name, 1);
		StartedApplet a = new StartedApplet(-1, -1);
		PaintIOPortal portal = (PaintIOPortal) StartedApplet.field(PaintCanvas.class, a.canvas(), "portal");
		portal.setUserName(name);
		a.menu(0, 0);
		Object[] row = saved(artist);
		assertEquals(1L, row[0]);
		assertEquals(StartedApplet.row("SELECT GROUPID FROM users WHERE ID=?", artist)[0], row[2]);
	}

	@Test
	void openAndTestSavingItemsOfTheFactory() throws Exception
	{
		// the Open item opens canvas 3, which this test makes its own
		int artist = StartedApplet.artist(name(), 1);
		// ON DUPLICATE KEY UPDATE takes over row 3 if it already exists, so it holds this artist's
		// 40 by 30 picture.
		StartedApplet.sql("INSERT INTO paint (ID, ARTISTID, GROUPID, DATA) VALUES (3, ?, 0, ?) "
			+ "ON DUPLICATE KEY UPDATE ARTISTID=VALUES(ARTISTID), DATA=VALUES(DATA)", artist, paintData(40, 30));
		StartedApplet a = new StartedApplet(artist, -1);
		EventQueue.invokeAndWait(() -> PaintMenuItems.makeMenuItem(PaintMenuItems.OPEN, a.canvas(), a.app).actuate());
		a.paint();
		assertEquals(40, a.canvas().getCw());
		assertEquals(1, a.count(RED, 0, 0, 1, 1));
		EventQueue.invokeAndWait(() -> PaintMenuItems.makeMenuItem(PaintMenuItems.TEST, a.canvas(), a.app).actuate());
		assertEquals("-" + artist + " 3", a.message());
		assertEquals(Color.red, a.messageColour());
	}
}
