/*
 * Drives each drawing tool with mouse gestures on a blank 300 by 220 canvas. It then reads back
 * single pixels or pixel counts of the canvas image in canvas coordinates. Black and white are the
 * starting foreground and background; the shape tests pick palette colours instead, so that
 * outline and fill can be told apart.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;

import org.junit.jupiter.api.Test;

import paint.ColorPalette;
import paint.FilledPolygonTool;
import paint.TypeTool;

class DrawingToolsTest
{
	static final Color BLACK = Color.black, WHITE = Color.white;
	/**
	 * The colours that pickColour selects at hue 1 and hue 12 of the first palette row.
	 */
	static final Color RED = new Color(242, 0, 0), GREEN = new Color(0, 149, 96);

	@Test
	void freehandToolsAndTheEraserMarkTheCanvas() throws Exception
	{
		StartedApplet a = new StartedApplet(-1, -1);
		a.tool(StartedApplet.LINE);
		a.draw(10, 10, 30, 40, 50, 50);
		// The line runs straight from press to release, so the drag point 30, 40 leaves 30, 41
		// white.
		assertTrue(a.is(BLACK, 30, 30) && a.is(WHITE, 30, 41));
		a.tool(StartedApplet.PENCIL);
		a.draw(70, 10, 110, 10, 110, 50);
		assertTrue(a.is(BLACK, 90, 10) && a.is(BLACK, 110, 30) && a.is(WHITE, 90, 30));
		a.tool(StartedApplet.BRUSH);
		a.draw(130, 10, 170, 10);
		// The brush marks an 8-pixel-high band, here the full 48 by 8 block from the press at x
		// 130.
		assertEquals(48 * 8, a.count(BLACK, 130, 10, 48, 8));
		a.tool(StartedApplet.SPRAY);
		a.draw(220, 30);
		assertTrue(a.count(BLACK, 190, 0, 60, 60) > 40);
		a.tool(StartedApplet.ERASER);
		a.draw(26, 26);
		// The eraser clears an 8 by 8 square from where it is pressed and leaves the pencil's mark
		// alone.
		assertEquals(0, a.count(BLACK, 26, 26, 8, 8));
		assertTrue(a.is(BLACK, 90, 10));
		// a double click on the eraser's icon clears the canvas
		a.tool(StartedApplet.ERASER);
		a.tool(StartedApplet.ERASER);
		assertEquals(300 * 220, a.count(WHITE, 0, 0, 300, 220));
	}

	@Test
	void thePaletteColoursTheShapeTools() throws Exception
	{
		StartedApplet a = new StartedApplet(-1, -1);
		a.pickColour(true, 1, 0);
		a.pickColour(false, 12, 0);
		a.tool(StartedApplet.RECT);
		a.draw(10, 10, 50, 50);
		// Outlines take the foreground colour and filled shapes fill with the background, so the
		// plain rectangle stays white inside and the filled one is green.
		assertTrue(a.is(RED, 30, 10) && a.is(WHITE, 30, 30));
		a.tool(StartedApplet.FRECT);
		a.draw(70, 10, 110, 50);
		assertTrue(a.is(RED, 90, 10) && a.is(GREEN, 90, 30));
		// ovals fit the box dragged from one corner to the other
		a.tool(StartedApplet.OVAL);
		a.draw(130, 10, 170, 50);
		assertTrue(a.count(RED, 128, 8, 45, 45) > 40 && a.is(WHITE, 150, 30));
		assertTrue(a.count(RED, 167, 25, 6, 10) > 0 && a.count(RED, 147, 7, 6, 6) > 0);
		a.tool(StartedApplet.FOVAL);
		a.draw(190, 10, 230, 50);
		assertTrue(a.count(RED, 188, 8, 45, 45) > 40 && a.is(GREEN, 210, 30));
		assertTrue(a.count(RED, 227, 25, 6, 10) > 0 && a.count(RED, 207, 47, 6, 6) > 0);
		// the blob closes its outline from the release back to the press
		a.tool(StartedApplet.BLOB);
		a.draw(10, 70, 50, 70, 50, 110);
		// The closing edge from 50, 110 back to 10, 70 crosses 30, 90.
		assertTrue(a.is(RED, 30, 70) && a.count(RED, 28, 88, 5, 5) > 0);
		// polygon: press at each vertex, double-click the last
		a.tool(StartedApplet.POLYGON);
		a.draw(70, 70);
		a.draw(110, 70);
		a.draw(110, 110);
		a.draw(110, 110);
		// The closing edge from 110, 110 to 70, 70 passes 90, 90, while 100, 80 inside stays white
		// because this polygon is not filled.
		assertTrue(a.is(RED, 90, 70) && a.is(RED, 110, 90) && a.is(RED, 90, 90) && a.is(WHITE, 100, 80));
		// a palette with a single swatch centres it in the panel too
		ColorPalette single = new ColorPalette(8, 244, 53, 53, a.app, false);
		Image im = a.app.createImage(100, 320);
		single.paint(im.getGraphics());
		assertEquals(1, StartedApplet.count(im, BLACK, 34, 270, 1, 1));
	}

	@Test
	void fillFloodsTheClosedRegionUnderTheClickAndNoFurther() throws Exception
	{
		StartedApplet a = new StartedApplet(-1, -1);
		a.tool(StartedApplet.RECT);
		a.draw(10, 10, 60, 60);
		a.pickColour(true, 1, 0);
		a.tool(StartedApplet.FILL);
		a.draw(30, 30);
		assertTrue(a.is(RED, 30, 30) && a.is(RED, 13, 13) && a.is(RED, 58, 58));
		assertTrue(a.is(BLACK, 35, 10) && a.is(WHITE, 80, 80) && a.is(WHITE, 5, 5));
	}

	@Test
	void editUndoTakesBackTheLastStroke() throws Exception
	{
		StartedApplet a = new StartedApplet(-1, -1);
		a.draw(10, 10, 100, 10);
		a.draw(10, 50, 100, 50);
		a.menu(1, 0);
		assertTrue(a.is(BLACK, 50, 10) && a.is(WHITE, 50, 50));
		// released off the menu after passing over Undo, nothing is undone
		a.draw(10, 90, 100, 90);
		// Press on Edit, drag onto Undo, then release at 300, 200, outside the menu.
		a.stroke(a.menuX(1) + 4, 9, a.menuX(1) + 10, a.itemY(0), 300, 200);
		assertTrue(a.is(BLACK, 50, 90));
	}

	@Test
	void typeToolDrawsTheTypedKeys() throws Exception
	{
		StartedApplet a = new StartedApplet(-1, -1);
		EventQueue.invokeAndWait(() -> a.canvas().message("Icon Panel", new TypeTool()));
		a.draw(20, 60);
		// The click alone draws nothing; the typed keys then draw to the right of and above the
		// click point.
		assertEquals(0, a.count(BLACK, 20, 40, 60, 20));
		a.type("Hi");
		assertTrue(a.count(BLACK, 20, 40, 60, 20) > 20);
	}

	@Test
	void filledPolygonFillsAConcavePolygonInTheBackgroundColour() throws Exception
	{
		StartedApplet a = new StartedApplet(-1, -1);
		EventQueue.invokeAndWait(() -> {
			// The BGColor Change message sets the background to green, and Icon Panel selects the
			// tool without a click on its icon.
			a.canvas().message("BGColor Change", GREEN);
			a.canvas().message("Icon Panel", new FilledPolygonTool());
		});
		// an L: a wide arm along the top, a tall arm down the left, the notch between them
		int[] l = {20, 20, 120, 20, 120, 60, 60, 60, 60, 160, 20, 160, 20, 160};
		for (int i = 0; i < l.length; i += 2) a.draw(l[i], l[i + 1]);
		assertTrue(a.is(GREEN, 100, 40) && a.is(GREEN, 40, 140) && a.is(GREEN, 40, 40));
		// The notch at 100, 120 stays white, and the edge at 90, 20 is drawn in the black
		// foreground.
		assertTrue(a.is(WHITE, 100, 120) && a.is(BLACK, 90, 20));
	}
}
