/*
 * Shows a foreground/background color picker: two overlapping swatches that, while the mouse is
 * held on one, show a 24-by-10 grid of preset colors beside it. The constructor fills the grid
 * table through SETCOL and renders it once into an offscreen image with drawsugurupal. mouseDown
 * and mouseDrag only record the pressed swatch and the pointer position. paint draws the cached
 * image and calls drawhighl, which hit-tests the pointer against the same grid geometry, updates
 * fgcol or bgcol and outlines the chosen cell. On release mouseUp sends the chosen color to the
 * panel's target as a message.
 */
package paint;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import treehouse.THSPanel;

public class ColorPalette extends THSPanel {
	/**
	 * Current picks; drawhighl overwrites one of them as the pointer moves over the grid, and
	 * mouseUp sends it to the target.
	 */
	public Color fgcol=Color.black, bgcol=Color.white;
	/**
	 * Grid shape is 24 hue columns by 10 rows; every drawing and hit-test loop walks these bounds,
	 * and row 9 is the grey row handled separately.
	 */
	final static int NUMHUES=24, NUMCATEGORIES=10;
	/**
	 * One-pixel inset of the first cell from the grid origin.
	 */
	final static int XMARGIN=1, YMARGIN=1;
	/**
	 * Indexed [hue][row]; row 9 only gets entries 0 to 8, so its other cells stay null and no loop
	 * reads them.
	 */
	Color xsugurucol[][] = new Color[NUMHUES][NUMCATEGORIES];
	/**
	 * Takes 16-bit channel values and keeps the high byte, e.g. 0xec00>>8 gives 236; the low byte
	 * is dropped.
	 */
	public void SETCOL(int h, int s, int r, int g, int b) {xsugurucol[h][s]=new Color(r>>8,g>>8,b>>8);}
	/**
	 * Supplies createImage for the offscreen palette and serves as the image observer when paint
	 * draws it.
	 */
	Applet app;
	Image cim;
	/**
	 * fgrect stays null until the first paint builds both rectangles; bgrect has no useful value
	 * before that.
	 */
	Rectangle fgrect=null, bgrect;
	/**
	 * Size used for the grid geometry, one less than the 193x111 image so the outline drawn by
	 * drawRect still fits inside it.
	 */
	int cimw, cimh;
	/**
	 * When false only a single larger swatch is shown and the background color cannot be picked.
	 */
	boolean fgbgp=true;
	/**
	 * The color table must be filled before drawsugurupal renders it, since each SETCOL call
	 * creates the Color that the drawing reads.
	 */
	public ColorPalette(int x, int y, int w, int h, Applet applet, boolean _fgbgp) {

		super("Color Palette", x,y,w,h);
		fgbgp=_fgbgp;
		app=applet;
		
		// Rows 0 to 8 each give 24 hues in column order; row 9 holds nine greys.
		SETCOL( 0, 0, 0xec00, 0x0000, 0x51*0x100);
		SETCOL( 1, 0, 0xf200, 0x0000, 0x0000);
		SETCOL( 2, 0, 0xff00, 0x4D00, 0x0000);
		SETCOL( 3, 0, 0xff00, 0x6200, 0x0000);
		SETCOL( 4, 0, 0xff00, 0x8100, 0x0000);
		SETCOL( 5, 0, 0xff00, 0x9f00, 0x0000);
		SETCOL( 6, 0, 0xff00, 0xb300, 0x0000);
		SETCOL( 7, 0, 0xff00, 0xd900, 0x0000);
		SETCOL( 8, 0, 0xec00, 0xcd00, 0x0000);
		SETCOL( 9, 0, 0xb100, 0xc500, 0x0000);
		SETCOL(10, 0, 0x7200, 0xba00, 0x0000);
		SETCOL(11, 0, 0x3900, 0xa600, 0x3000);
		SETCOL(12, 0, 0x0000, 0x9500, 0x6000);
		SETCOL(13, 0, 0x0000, 0x8900, 0x7800);
		SETCOL(14, 0, 0x0000, 0x8000, 0x8700);
		SETCOL(15, 0, 0x0000, 0x7000, 0x9500);
		SETCOL(16, 0, 0x0000, 0x6e00, 0x9700);
		SETCOL(17, 0, 0x0000, 0x4a00, 0xa200);
		SETCOL(18, 0, 0x6000, 0x0000, 0xb300);
		SETCOL(19, 0, 0x8400, 0x0000, 0xc200);
		SETCOL(20, 0, 0xa500, 0x0000, 0xca00);
		SETCOL(21, 0, 0xbd00, 0x0000, 0xa000);
		SETCOL(22, 0, 0xc600, 0x0000, 0x9800);
		SETCOL(23, 0, 0xb500, 0x0000, 0x5300);
		SETCOL( 0, 1, 0xff00, 0x6c00,0x6300);
		SETCOL( 1, 1, 0xff00, 0x7400,0x5f00);
		SETCOL( 2, 1, 0xff00, 0x8000,0x5800);
		SETCOL( 3, 1, 0xff00, 0x8600,0x4c00);
		SETCOL( 4, 1, 0xff00, 0xa100,0x5c00);
		SETCOL( 5, 1, 0xff00, 0xab00,0x5a00);
		SETCOL( 6, 1, 0xff00, 0xb600,0x5f00);
		SETCOL( 7, 1, 0xff00, 0xd900,0x5700);
		SETCOL( 8, 1, 0xe800, 0xd300,0x4600);
		SETCOL( 9, 1, 0xd400, 0xd900,0x3f00);
		SETCOL(10, 1, 0xad00, 0xd300,0x5500);
		SETCOL(11, 1, 0x6700, 0xc900,0x7c00);
		SETCOL(12, 1, 0x5100, 0xaf00,0x8300);
		SETCOL(13, 1, 0x5100, 0xa400,0x9100);
		SETCOL(14, 1, 0x5100, 0x9d00,0xa200);
		SETCOL(15, 1, 0x5100, 0x9300,0xa800);
		SETCOL(16, 1, 0x5100, 0x7d00,0xa100);
		SETCOL(17, 1, 0x5100, 0x7300,0xa100);
		SETCOL(18, 1, 0x6500, 0x5d00,0xa300);
		SETCOL(19, 1, 0x8000, 0x5d00,0xa800);
		SETCOL(20, 1, 0xa400, 0x7100,0xa800);
		SETCOL(21, 1, 0xc800, 0x6e00,0xa600);
		SETCOL(22, 1, 0xe300, 0x6e00,0xa600);
		SETCOL(23, 1, 0xfb00, 0x7300,0x8f00);
		SETCOL( 0, 2, 0xff00, 0x8700,0x8800);
		SETCOL( 1, 2, 0xff00, 0x9300,0x7900);
		SETCOL( 2, 2, 0xff00, 0x9e00,0x7900);
		SETCOL( 3, 2, 0xff00, 0xa900,0x7900);
		SETCOL( 4, 2, 0xff00, 0xb100,0x7f00);
		SETCOL( 5, 2, 0xff00, 0xb800,0x8700);
		SETCOL( 6, 2, 0xff00, 0xc000,0x7600);
		SETCOL( 7, 2, 0xff00, 0xd200,0x6c00);
		SETCOL( 8, 2, 0xe800, 0xdd00,0x6600);
		SETCOL( 9, 2, 0xcc00, 0xeb00,0x5b00);
		SETCOL(10, 2, 0xbe00, 0xe200,0x8200);
		SETCOL(11, 2, 0xac00, 0xda00,0x9800);
		SETCOL(12, 2, 0x9600, 0xd100,0x9600);
		SETCOL(13, 2, 0x8300, 0xc400,0x9b00);
		SETCOL(14, 2, 0x8300, 0xbd00,0xab00);
		SETCOL(15, 2, 0x8600, 0xb800,0xbc00);
		SETCOL(16, 2, 0x9100, 0xb300,0xcb00);
		SETCOL(17, 2, 0xa000, 0xaf00,0xd800);
		SETCOL(18, 2, 0xb400, 0xaf00,0xd800);
		SETCOL(19, 2, 0xcc00, 0xa800,0xef00);
		SETCOL(20, 2, 0xda00, 0x9f00,0xe300);
		SETCOL(21, 2, 0xe800, 0x9700,0xc700);
		SETCOL(22, 2, 0xf200, 0x9a00,0xb300);
		SETCOL(23, 2, 0xff00, 0x9c00,0x9f00);
		SETCOL( 0, 3, 0xff00, 0xc800,0xc100);
		SETCOL( 1, 3, 0xff00, 0xd100,0xbf00);
		SETCOL( 2, 3, 0xff00, 0xd500,0xbc00);
		SETCOL( 3, 3, 0xff00, 0xd700,0xbb00);
		SETCOL( 4, 3, 0xff00, 0xd500,0xb700);
		SETCOL( 5, 3, 0xff00, 0xd500,0xaf00);
		SETCOL( 6, 3, 0xff00, 0xdc00,0xaf00);
		SETCOL( 7, 3, 0xff00, 0xe500,0xa800);
		SETCOL( 8, 3, 0xfd00, 0xe800,0xa700);
		SETCOL( 9, 3, 0xfa00, 0xed00,0xa900);
		SETCOL(10, 3, 0xeb00, 0xeb00,0xa900);
		SETCOL(11, 3, 0xd900, 0xe700,0xa900);
		SETCOL(12, 3, 0xd400, 0xe800,0xb400);
		SETCOL(13, 3, 0xd400, 0xe800,0xbf00);
		SETCOL(14, 3, 0xcf00, 0xe200,0xc600);
		SETCOL(15, 3, 0xca00, 0xd900,0xcd00);
		SETCOL(16, 3, 0xce00, 0xd400,0xd200);
		SETCOL(17, 3, 0xd600, 0xcd00,0xda00);
		SETCOL(18, 3, 0xdd00, 0xcb00,0xdd00);
		SETCOL(19, 3, 0xe400, 0xc900,0xde00);
		SETCOL(20, 3, 0xec00, 0xc900,0xd600);
		SETCOL(21, 3, 0xf400, 0xc900,0xd000);
		SETCOL(22, 3, 0xf800, 0xc900,0xcd00);
		SETCOL(23, 3, 0xfe00, 0xc900,0xca00);
		SETCOL( 0, 4, 0xc200, 0x9500,0x8f00);
		SETCOL( 1, 4, 0xcc00, 0x9900,0x8d00);
		SETCOL( 2, 4, 0xd200, 0x9a00,0x8600);
		SETCOL( 3, 4, 0xd600, 0x9b00,0x8500);
		SETCOL( 4, 4, 0xdb00, 0xa300,0x8000);
		SETCOL( 5, 4, 0xdf00, 0xac00,0x7c00);
		SETCOL( 6, 4, 0xd700, 0xaf00,0x7800);
		SETCOL( 7, 4, 0xd200, 0xb200,0x7400);
		SETCOL( 8, 4, 0xc400, 0xb200,0x7400);
		SETCOL( 9, 4, 0xb300, 0xb200,0x7700);
		SETCOL(10, 4, 0xaa00, 0xb200,0x8600);
		SETCOL(11, 4, 0x9f00, 0xb300,0x9200);
		SETCOL(12, 4, 0x9f00, 0xaf00,0x9a00);
		SETCOL(13, 4, 0x9f00, 0xab00,0xa300);
		SETCOL(14, 4, 0x9f00, 0xa600,0xa500);
		SETCOL(15, 4, 0x9c00, 0xa000,0xa700);
		SETCOL(16, 4, 0xa100, 0x9f00,0xa900);
		SETCOL(17, 4, 0xa600, 0x9e00,0xae00);
		SETCOL(18, 4, 0xaf00, 0x9e00,0xad00);
		SETCOL(19, 4, 0xb700, 0x9e00,0xa800);
		SETCOL(20, 4, 0xbb00, 0x9e00,0xa500);
		SETCOL(21, 4, 0xbd00, 0x9b00,0xa000);
		SETCOL(22, 4, 0xbc00, 0x9800,0x9a00);
		SETCOL(23, 4, 0xb900, 0x9100,0x9700);
		SETCOL( 0, 5, 0xae00, 0x6500,0x6b00);
		SETCOL( 1, 5, 0xba00, 0x7300,0x6800);
		SETCOL( 2, 5, 0xbb00, 0x7800,0x6700);
		SETCOL( 3, 5, 0xbb00, 0x7e00,0x6700);
		SETCOL( 4, 5, 0xbe00, 0x8400,0x6200);
		SETCOL( 5, 5, 0xc100, 0x8d00,0x6100);
		SETCOL( 6, 5, 0xbe00, 0x9300,0x6200);
		SETCOL( 7, 5, 0xb900, 0x9a00,0x6100);
		SETCOL( 8, 5, 0xb000, 0x9f00,0x6100);
		SETCOL( 9, 5, 0xa800, 0xa300,0x6100);
		SETCOL(10, 5, 0x9400, 0xa000,0x6d00);
		SETCOL(11, 5, 0x8000, 0x9d00,0x7900);
		SETCOL(12, 5, 0x7a00, 0x9600,0x7f00);
		SETCOL(13, 5, 0x6d00, 0x8f00,0x8200);
		SETCOL(14, 5, 0x6500, 0x8700,0x8700);
		SETCOL(15, 5, 0x5700, 0x7f00,0x8a00);
		SETCOL(16, 5, 0x5400, 0x7400,0x8a00);
		SETCOL(17, 5, 0x4c00, 0x6600,0x8a00);
		SETCOL(18, 5, 0x6200, 0x6600,0x8a00);
		SETCOL(19, 5, 0x7f00, 0x6600,0x8a00);
		SETCOL(20, 5, 0x8c00, 0x6600,0x8800);
		SETCOL(21, 5, 0x9b00, 0x6600,0x8200);
		SETCOL(22, 5, 0x9e00, 0x5e00,0x7500);
		SETCOL(23, 5, 0xa200, 0x5700,0x6b00);
		SETCOL( 0, 6, 0x8900, 0x5e00,0x6700);
		SETCOL( 1, 6, 0x9900, 0x6500,0x5d00);
		SETCOL( 2, 6, 0x9900, 0x6500,0x5700);
		SETCOL( 3, 6, 0x9c00, 0x6500,0x5000);
		SETCOL( 4, 6, 0x9c00, 0x6b00,0x5000);
		SETCOL( 5, 6, 0x9c00, 0x7200,0x4f00);
		SETCOL( 6, 6, 0x9c00, 0x7b00,0x5100);
		SETCOL( 7, 6, 0x9900, 0x8000,0x5700);
		SETCOL( 8, 6, 0x8e00, 0x7f00,0x5700);
		SETCOL( 9, 6, 0x8400, 0x7900,0x5700);
		SETCOL(10, 6, 0x7a00, 0x7600,0x5700);
		SETCOL(11, 6, 0x7100, 0x7100,0x5800);
		SETCOL(12, 6, 0x6c00, 0x7100,0x6000);
		SETCOL(13, 6, 0x6300, 0x7200,0x6300);
		SETCOL(14, 6, 0x5e00, 0x6c00,0x6b00);
		SETCOL(15, 6, 0x5200, 0x6500,0x7200);
		SETCOL(16, 6, 0x5e00, 0x6500,0x7400);
		SETCOL(17, 6, 0x6c00, 0x6500,0x7a00);
		SETCOL(18, 6, 0x7300, 0x6500,0x7a00);
		SETCOL(19, 6, 0x7a00, 0x6500,0x7a00);
		SETCOL(20, 6, 0x7e00, 0x6500,0x7a00);
		SETCOL(21, 6, 0x8200, 0x6500,0x7d00);
		SETCOL(22, 6, 0x8000, 0x5e00,0x7300);
		SETCOL(23, 6, 0x7d00, 0x5800,0x6e00);
		SETCOL( 0, 7, 0x9700, 0x0000,0x5a00);
		SETCOL( 1, 7, 0x9f00, 0x0000,0x4100);
		SETCOL( 2, 7, 0xad00, 0x0000,0x1a00);
		SETCOL( 3, 7, 0xad00, 0x4300,0x0000);
		SETCOL( 4, 7, 0xb700, 0x5800,0x0000);
		SETCOL( 5, 7, 0xb700, 0x6b00,0x0000);
		SETCOL( 6, 7, 0xb700, 0x7b00,0x0000);
		SETCOL( 7, 7, 0xb700, 0x8d00,0x0000);
		SETCOL( 8, 7, 0xaa00, 0x8f00,0x0000);
		SETCOL( 9, 7, 0x8100, 0x8e00,0x0000);
		SETCOL(10, 7, 0x6000, 0x8600,0x0000);
		SETCOL(11, 7, 0x0000, 0x7900,0x3600);
		SETCOL(12, 7, 0x0000, 0x7600,0x5500);
		SETCOL(13, 7, 0x0000, 0x7300,0x6900);
		SETCOL(14, 7, 0x0000, 0x6500,0x6a00);
		SETCOL(15, 7, 0x0000, 0x5b00,0x7400);
		SETCOL(16, 7, 0x0000, 0x5900,0x7f00);
		SETCOL(17, 7, 0x0000, 0x4b00,0x7700);
		SETCOL(18, 7, 0x0000, 0x3200,0x7700);
		SETCOL(19, 7, 0x4200, 0x2900,0x8300);
		SETCOL(20, 7, 0x7100, 0x1300,0x8300);
		SETCOL(21, 7, 0x9800, 0x0000,0x8300);
		SETCOL(22, 7, 0xaf00, 0x0000,0x8100);
		SETCOL(23, 7, 0xac00, 0x0000,0x5a00);
		SETCOL( 0, 8, 0x6e00, 0x3500,0x5300);
		SETCOL( 1, 8, 0x7600, 0x3200,0x4a00);
		SETCOL( 2, 8, 0x8400, 0x3e00,0x4a00);
		SETCOL( 3, 8, 0x9100, 0x5200,0x4a00);
		SETCOL( 4, 8, 0x8a00, 0x5200,0x4200);
		SETCOL( 5, 8, 0x8000, 0x5200,0x3400);
		SETCOL( 6, 8, 0x8000, 0x5a00,0x2300);
		SETCOL( 7, 8, 0x8000, 0x6500,0x0c00);
		SETCOL( 8, 8, 0x7000, 0x6100,0x1000);
		SETCOL( 9, 8, 0x6400, 0x5c00,0x1000);
		SETCOL(10, 8, 0x4200, 0x5900,0x1c00);
		SETCOL(11, 8, 0x1c00, 0x5500,0x3c00);
		SETCOL(12, 8, 0x0700, 0x5000,0x4400);
		SETCOL(13, 8, 0x1e00, 0x4b00,0x4a00);
		SETCOL(14, 8, 0x0800, 0x4800,0x4c00);
		SETCOL(15, 8, 0x0000, 0x4500,0x5200);
		SETCOL(16, 8, 0x0000, 0x3c00,0x5800);
		SETCOL(17, 8, 0x0000, 0x3300,0x5c00);
		SETCOL(18, 8, 0x2600, 0x2500,0x5e00);
		SETCOL(19, 8, 0x3a00, 0x1100,0x5b00);
		SETCOL(20, 8, 0x4c00, 0x0e00,0x5b00);
		SETCOL(21, 8, 0x5d00, 0x0f00,0x5b00);
		SETCOL(22, 8, 0x6a00, 0x0f00,0x5800);
		SETCOL(23, 8, 0x7a00, 0x1700,0x5800);
		// Greys step down by 0x20 per index (255, 224, 192 ... 32, 0); drawing puts index 8,
		// black, in the first column.
		SETCOL( 0, 9, 0xff00, 0xff00,0xff00);
		SETCOL( 1, 9, 0xe000, 0xe000,0xe000);
		SETCOL( 2, 9, 0xc000, 0xc000,0xc000);
		SETCOL( 3, 9, 0xa000, 0xa000,0xa000);
		SETCOL( 4, 9, 0x8000, 0x8000,0x8000);
		SETCOL( 5, 9, 0x6000, 0x6000,0x6000);
		SETCOL( 6, 9, 0x4000, 0x4000,0x4000);
		SETCOL( 7, 9, 0x2000, 0x2000,0x2000);
		SETCOL( 8, 9, 0x0000, 0x0000,0x0000);

		// pre-render the palette into an offscreen image
		cim=app.createImage(193,111);
		// The palette is drawn into this image once here and later copied by paint, while the
		// selection outlines are drawn fresh on screen each time.
		Graphics cimg=cim.getGraphics();
		cimw=192;
		cimh=110;
		// With these sizes each cell is 7x10 pixels with a one-pixel gap: (192-24+1)/24 = 7 and
		// (110-10+1)/10 = 10, so cells start at x = 1, 9, ... 185 and y = 1, 12, ... 100.
		drawsugurupal(cimg, 0,0,cimw,cimh);
	}
	/**
	 * Selected cell as (row, hue); starts at row 1, hue 1 and changes only when drawhighl finds
	 * the pointer inside a cell.
	 */
	int c_category=1, c_hue=1;
	/**
	 * Cell size comes from dividing the area left after one-pixel gaps by the column and row
	 * counts, so the sizes passed here must match those passed to drawhighl.
	 */
	public void drawsugurupal(Graphics ig, int cx, int cy, int cw, int ch) {
		// first draw the colors
		int i, j, x, y;
		int w=cw;
		int h=ch;
		// Integer division drops leftover pixels; e.g. 192 wide gives 169/24 = 7, a step of 8 per
		// cell.
		int c_stridex = (w-NUMHUES+1) / NUMHUES;
		int c_stridey = (h-NUMCATEGORIES+1) / NUMCATEGORIES;
		ig.setColor(Color.black);
		// The black fill shows through the gaps as grid lines and stays in the unused part of the
		// grey row.
		ig.fillRect(cx,cy,cw,ch);
		ig.setColor(Color.black);
		ig.drawRect(cx,cy,cw,ch);
		for (i=0,y=YMARGIN+cy; i<NUMCATEGORIES; i++,y+=(1+c_stridey)) {
			x=XMARGIN+cx;
			// Row 9 has only nine greys, so it takes the branch below instead of the 24-column
			// loop.
			if (i!=9)
				for (j=0; j<NUMHUES; j++,x+=(1+c_stridex)) {
					 ig.setColor(xsugurucol[j][i]);
					 ig.fillRect(x,y,c_stridex,c_stridey);
				}
			else {
				// grey row: black first, then white down to the darker greys
				j=8;
				 ig.setColor(xsugurucol[j][i]);
				 ig.fillRect(x,y,c_stridex,c_stridey);
				 x+=(1+c_stridex); j=0;
				 // Greys 0 to 7 fill columns 1 to 8, from white down to dark grey.
				 for (; j<8; j++,x+=(1+c_stridex)) {
					 ig.setColor(xsugurucol[j][i]);
					 ig.fillRect(x,y,c_stridex,c_stridey);
				}
			}
		}
	}
	/**
	 * Repeats the grid walk of drawsugurupal over the same origin and size, testing the last
	 * pointer position against each cell. A hit sets c_category and c_hue and copies that color
	 * into fgcol or bgcol according to mfgp, and the selected cell gets a white outline. Because
	 * it both updates state and draws, the pick only changes when paint runs.
	 */
	public void drawhighl(Graphics ig, int cx, int cy, int cw, int ch) {
		  int i, j, x, y;
		  int w=cw;
		  int h=ch;
		  int c_stridex = (w-NUMHUES+1) / NUMHUES;
		  int c_stridey = (h-NUMCATEGORIES+1) / NUMCATEGORIES;
		  for (i=0,y=YMARGIN+cy; i<NUMCATEGORIES; i++,y+=(1+c_stridey)) {
			  x=XMARGIN+cx;
				if (i!=9)
					for (j=0; j<NUMHUES; j++,x+=(1+c_stridex)) {
						// Strict test: a pointer on a cell's top or left edge, or in a gap,
						// matches nothing and leaves the last pick in place.
						if (ptinrect(x, y, c_stridex, c_stridey, curmx, curmy)) {
							c_category=i; c_hue=j;
							if (mfgp) fgcol = xsugurucol[j][i]; else bgcol=xsugurucol[j][i];
						}		
						if (c_category==i && c_hue==j) {
							ig.setColor(Color.white);
							ig.drawRect(x,y,c_stridex-1,c_stridey-1);
						}
					}
				else {
					j=8;
					if (ptinrect(x, y, c_stridex, c_stridey, curmx, curmy)) {
						c_category=i; c_hue=j;
						if (mfgp) fgcol = xsugurucol[j][i]; else bgcol=xsugurucol[j][i];
					}		
					// Grey cells also get an inner black outline so the marker shows on the white
					// and light grey cells.
					if (c_category==i && c_hue==j) {
						ig.setColor(Color.white);
						ig.drawRect(x,y,c_stridex-1,c_stridey-1);
						ig.setColor(Color.black);
						ig.drawRect(x+1,y+1,c_stridex-1-2,c_stridey-1-2);
					}
					 x+=(1+c_stridex); j=0;
					 for (; j<8; j++,x+=(1+c_stridex)) {
						 if (ptinrect(x, y, c_stridex, c_stridey, curmx, curmy)) {
								c_category=i; c_hue=j;
								if (mfgp) fgcol = xsugurucol[j][i]; else bgcol=xsugurucol[j][i];
							}		
							if (c_category==i && c_hue==j) {
								ig.setColor(Color.white);
								ig.drawRect(x,y,c_stridex-1,c_stridey-1);
								ig.setColor(Color.black);
								ig.drawRect(x+1,y+1,c_stridex-1-2,c_stridey-1-2);
							}
					}
				}
		  }
	}
	/**
	 * mdownp is true from a press on a swatch until the next release and makes paint show the
	 * grid; mfgp tells which swatch was pressed.
	 */
	boolean mdownp=false, mfgp = false;
	/**
	 * Last pointer position from the mouse handlers, read by drawhighl.
	 */
	int curmx, curmy;
	/**
	 * True only for points strictly inside; edge points and zero-size rectangles never match.
	 */
	public boolean ptinrect(Rectangle r, int x, int y) {
		return (x>r.x&&x<(r.x+r.width)&&y>r.y&&y<(r.y+r.height));
	}
	/**
	 * Here x1, y1 are the origin and x2, y2 are width and height, not a second corner.
	 */
	public boolean ptinrect(int x1, int y1, int x2, int y2, int x, int y) {
		return (x>x1&&x<(x1+x2)&&y>y1&&y<(y1+y2));
	}
	/**
	 * Set by a press on a swatch and checked on release to decide whether to send a color message.
	 */
	boolean colchangep=false;
	/**
	 * fgrect is tested first, so where the two swatches overlap the foreground wins; a press
	 * elsewhere clears colchangep and leaves mdownp as it was.
	 */
	public boolean mouseDown(Event ev, int mx, int my) {
		if (ptinrect (fgrect, mx, my)) { colchangep=true; mfgp=true; mdownp=true; }
		else
		if (ptinrect (bgrect, mx, my)) { colchangep=true; mfgp=false; mdownp=true; } 
		else colchangep=false;
		curmx=mx; curmy=my;
		return true;
	}
	/**
	 * Only records the pointer; the pick follows when drawhighl runs on the next paint.
	 */
	public boolean mouseDrag(Event ev, int mx, int my) {
		curmx=mx; curmy=my;
		return true;
	}
	/**
	 * Sends the color chosen by the last drawhighl pass, labelled by the pressed swatch, to the
	 * panel returned by getTarget.
	 */
	public boolean mouseUp(Event ev, int mx, int my) {
		curmx=mx; curmy=my;
		mdownp=false;
		THSPanel t = getTarget();
		if (colchangep)
			if (mfgp) {
				System.out.println("got in mouseUp statement");
				t.message("FGColor Change", fgcol);
			} else
				t.message("BGColor Change", bgcol);
		return true;
	}
	/**
	 * Builds the swatch rectangles on the first call, then draws either the pressed swatch with
	 * the grid beside it or the idle view with both swatches.
	 */
	public void paint(Graphics g) {
		if (fgrect==null) { // lazy creation
			int fdim=20;
			if (!fgbgp)
			{
				// Single-swatch mode: 20*3/2 = 30 pixels, centred in the panel, with bgrect given
				// zero size off the panel so the strict test in ptinrect can never hit it.
				fdim=fdim*3/2;
				fgrect = new Rectangle (cx+cw/2-fdim/2, cy+ch/2-fdim/2, fdim, fdim);
				bgrect = new Rectangle (-10,-10,0,0); // invisible
			}
			else {
				// Two-swatch mode: with fdim 20 the offsets are 40/3 = 13 and 20/3 = 6, so the
				// background swatch sits 7 pixels right of and below the foreground one, and they
				// overlap.
				fgrect = new Rectangle (cx+cw/2-fdim*2/3, cy+ch/2-fdim*2/3, fdim, fdim);
				bgrect = new Rectangle (cx+cw/2-fdim*1/3, cy+ch/2-fdim*1/3, fdim, fdim);
			}
		}
		// we paint the color instead of invert it. This means that we will also be responsible for un-doing this paint when we move away since we trash the bg
		if (mdownp) {
			if (mfgp)
			{
				g.setColor(fgcol);
				// The swatch is filled before drawhighl updates fgcol, so a new pick shows in it
				// on the following paint.
				g.fillRect(fgrect.x, fgrect.y, fgrect.width, fgrect.height);
				g.setColor(Color.black);
				g.drawRect(fgrect.x, fgrect.y, fgrect.width, fgrect.height);
				// The grid sits right of the swatch with its bottom aligned to the swatch bottom;
				// drawhighl gets the same origin and size so its cells line up with the image.
				g.drawImage(cim, fgrect.x+fgrect.width,fgrect.y+fgrect.height-cimh,app);
				drawhighl(g,fgrect.x+fgrect.width,fgrect.y+fgrect.height-cimh,cimw,cimh);
			}
			else {
				g.setColor(bgcol);
				g.fillRect(bgrect.x, bgrect.y, bgrect.width, bgrect.height);
				g.setColor(Color.black);
				g.drawRect(bgrect.x, bgrect.y, bgrect.width, bgrect.height);
				g.drawImage(cim, bgrect.x+bgrect.width,bgrect.y+bgrect.height-cimh,app);
				drawhighl(g,bgrect.x+bgrect.width,bgrect.y+bgrect.height-cimh,cimw,cimh);
			}
		} else {
			// set the bg
			g.setColor(Color.white);
			// In the idle view the background swatch is drawn first so the foreground one covers
			// the overlap.
			g.fillRect(cx,cy,cw, ch);
			g.setColor(Color.black);
			g.drawRect(cx,cy,cw-1,ch-1);
			// fill in color under it
			g.setColor(bgcol);
			g.fillRect(bgrect.x, bgrect.y, bgrect.width, bgrect.height);
			g.setColor(Color.black);
			g.drawRect(bgrect.x, bgrect.y, bgrect.width, bgrect.height);
			// now to get superimposed a bit
			g.setColor(fgcol);
			g.fillRect(fgrect.x, fgrect.y, fgrect.width, fgrect.height);
			g.setColor(Color.black);
			g.drawRect(fgrect.x, fgrect.y, fgrect.width, fgrect.height);
		}
	}
	// ignore keys and messages
	public boolean keyDown(Event ev,int k) { return false; }
	public void message(String fromWho, Object odat) {}

}
