/*
 * Holds the raster routines the tools share: a brush-stamping Bresenham line, a Gaussian spray and
 * a scanline flood fill over an int pixel array. floodfill copies the canvas image into pv through
 * PaintImageRasterizer and records the size and the old and new colours in static fields. It then
 * runs fill on pv and draws the rasterised result back onto the canvas image. The pixel helpers,
 * dofill and PUSH all read that static state, so they depend on floodfill or fill having set it
 * up.
 */
package paint;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Random;

public class Simple {
  /**
   * Plots one pixel in the current Graphics colour as a zero-length line.
   */
  public static void dot(Graphics g, int x, int y) {
    g.drawLine(x, y, x, y);
  }

  public static void line(Graphics g, PaintBrush curbsh, int ox1, int oy1,
                          int ox2, int oy2) {
    // step-thru Bresenham implementation
    int x1 = 0;
    // Integer midpoint line that includes both endpoints and stamps the brush once per step along
    // the major axis.
    int y1 = 0;
    int x2 = 0;
    int y2 = 0;
    int dx;
    int dy;
    int incrE;
    int incrNE;
    int d;
    int x;
    int y;
    int twoV;
    float invDenom; /* 1/(2*sqrt(dx*dx + dy*dy)) */
    float twoDX; /* numerator, as a function of x */
    float scratch;
    int sdx = 0;
    int sdy = 0;
    int incy = 0;
    int incx = 0;
    boolean backwards = false;
    boolean slopeDown = false;
    // handle case where slope is undefined
    if (ox1 == ox2) {
      // A vertical line would divide by zero in the slope, so every y between the endpoints is
      // stamped in ascending order; equal endpoints give one stamp.
      x = ox1;
      int y1n, y2n;
      if (oy1 < oy2) {
        y1n = oy1;
        y2n = oy2;
      } else {
        y1n = oy2;
        y2n = oy1;
      }
      for (y = y1n; y <= y2n; y++) {
        curbsh.paint(g, x, y);
      }
      return;
    }

    // The slope selects one of four cases: 1 for 0..1, 2 above 1, 3 below -1, and 4 for -1..0.
    // E.g. (0,0)->(3,-6) has slope -2, which is case 3.
    float slope = (float) (oy2 - oy1) / (ox2 - ox1);
    int which = 0;
    if (slope >= 0 && slope <= 1) {
      which = 1;
    } else if (slope > 1) {
      which = 2;
    } else if (slope < -1) {
      which = 3;
    } else {
      which = 4; // -1 <= slope <= 0
    }
    // Endpoints are swapped so the loop always increases the major coordinate: x grows in cases 1
    // and 4, and y grows in cases 2 and 3.
    if ( ( (which == 1 || which == 2 || which == 4) && ox1 > ox2) ||
        (which == 3 && ox1 < ox2)) {
      // if slope is not below -1 and x1 > x2,
      // or slope is below -1 and x1 < x2,
      // reverse vector; it helps to simplify computations
      x1 = ox2;
      x2 = ox1;
      y1 = oy2;
      y2 = oy1;
    } else {
      x1 = ox1;
      y1 = oy1;
      x2 = ox2;
      y2 = oy2;
    }

    dx = x2 - x1;
    dy = y2 - y1;

    // Each case sets the starting error d and its straight and diagonal increments, with signs
    // flipped in cases 3 and 4 so one d<0 test serves every case. In case 1 with (0,0)->(4,2),
    // d=0, incrE=4 and incrNE=-4, so the steps go NE, E, NE, E and y runs 0,1,1,2,2.
    if (which == 1) { // 0 <= slope <= 1
      sdx = dx;
      d = 2 * dy - dx;
      incy = 1;
      incrE = 2 * dy;
      incrNE = 2 * (dy - dx);
    } else if (which == 2) { // slope > 1
      sdy = dy;
      d = 2 * dx - dy;
      incx = 1;
      incrE = 2 * dx;
      incrNE = 2 * (dx - dy);
    } else if (which == 3) { // < -1
      sdy = -dy;
      d = -2 * dx - dy;
      incx = -1;
      incrE = -2 * dx;
      incrNE = -2 * (dx + dy);
    } else { // -1<=slope<=0
      sdx = -dx;
      d = -2 * dy - dx;
      incy = -1;
      incrE = -2 * dy;
      incrNE = -2 * (dy + dx);
    }

    if (which == 1 || which == 4) {
      // step along x
      twoV = 0;
      invDenom = 1.0F / (2.0F * (float) Math.sqrt(dx * dx + dy * dy));
      twoDX = 2 * sdx * invDenom; /* vertical offset */
      x = x1;
      y = y1;
      curbsh.paint(g, x, y);
      // Stamps the start point, then one point per x up to and including x2; y moves by incy (+1
      // or -1) on diagonal steps.
      while (x < x2) {
        if (d < 0) {
          twoV = d + dx;
          d += incrE;
          x++; // choose E
        } else {
          twoV = d - dx;
          d += incrNE;
          x++;
          y += incy; // choose NE
        }
        scratch = twoV * invDenom;
        curbsh.paint(g, x, y);
      }
    } else {
      // step along y
      twoV = 0;
      invDenom = 1.0F / (2.0F * (float) Math.sqrt(dx * dx + dy * dy));
      twoDX = 2 * sdy * invDenom;
      x = x1;
      y = y1;
      curbsh.paint(g, x, y);
      // The same walk with y as the major axis; x moves by incx on diagonal steps.
      while (y < y2) {
        if (d < 0) {
          twoV = d + dy;
          d += incrE;
          y++; // choose N
        } else {
          twoV = d - dy;
          d += incrNE;
          x += incx; // choose NE
          y++;
        }
        scratch = twoV * invDenom;
        curbsh.paint(g, x, y);
      }
    }
  }

  /**
   * One shared generator for all spray offsets.
   */
  private static Random ran = new Random();

  /**
   * Scatters 50 pixels around (x,y), each axis offset Gaussian with standard deviation 8 and
   * truncated to int.
   */
  public static void dospray(Graphics g, int x, int y) {
    for (int i = 0; i < 50; i++) {
      Simple.dot(g, x + (int) (8 * ran.nextGaussian()),
                 y + (int) (8 * ran.nextGaussian()));
    }
    return;
  }

  /**
   * Row-major pixel buffer (index x + y*pw), its size and the colour being replaced and the new
   * colour, all set by floodfill.
   */
  static int[] pv;
  static int pw, ph, ocol, ncol;

  /**
   * Capacity of the segment stack; PUSH drops any segment once it is full.
   */
  static final int MAX = 10000;

  /**
   * Prints a packed ARGB int as red/green/blue/alpha, e.g. 0x80FF0010 prints rgb: 255/0/16/128.
   */
  public static void pcol(int r) {
    System.out.println("rgb: " + ( (r >> 16) & 0xff) + "/" + ( (r >> 8) & 0xff) +
                       "/" +
                       (r & 0xff) + "/" + ( (r >> 24) & 0xff));
  }

  /**
   * Recolours the region connected to (x,y) that shares its colour with the foreground colour. It
   * works on an int copy of the canvas image and then draws that copy back.
   */
  public static void floodfill(PaintCanvas pc, int x, int y) {
    Image im = pc.getImage();
    Applet app = pc.getApp();
    Graphics gi = im.getGraphics();
    int cw = pc.getCw();
    int ch = pc.getCh();
    int g = pc.getFGColor().getGreen();
    int r = pc.getFGColor().getRed();
    int b = pc.getFGColor().getBlue();
    PaintImageRasterizer imdat = new PaintImageRasterizer(cw, ch);
    imdat.convertToBytes(im);
    pv = imdat.graster;
    ph = ch;
    pw = cw;
    // Colours are compared as 24-bit RGB, with alpha masked off on both sides.
    ocol = Simple.pixelread(x, y);
    // Packs the foreground as 0xRRGGBB; e.g. red 255, green 128 and blue 0 give 0xFF8000.
    ncol = ( (r << 16) | (g << 8) | b);
    ocol = ( (0xffffff) & ocol);
    Simple.fill(cw, ch, x, y, ncol);
    gi.drawImage(imdat.rasterImage(app), 0, 0, app);
    gi.dispose();
  }

  /**
   * Recursive 4-neighbour fill over the same static state; it stops at the bounds and at any pixel
   * whose RGB is not ocol.
   */
  public static void dofill(int x, int y) {
    if (x < 0 || x >= pw || y < 0 || y >= ph) {
      return;
    }
    if (((0xffffff) & Simple.pixelread(x, y)) == ocol) {
      Simple.pixelwrite(x, y, ncol);
      dofill(x + 1, y);
      dofill(x - 1, y);
      dofill(x, y + 1);
      dofill(x, y - 1);
    }
  }

  /**
   * Returns the 24-bit RGB at (x,y) without a bounds check, so callers keep 0<=x<pw and 0<=y<ph.
   */
  public static int pixelread(int x, int y) {
    return ( (0xffffff) & (pv[x + y * pw]));
  }

  public static void pixelwrite(int x, int y, int nv) {
    pv[x + y * pw] = nv;
    return;
  }

  /**
   * Returns the raw stored value at (x,y), alpha bits included, unlike pixelread.
   */
  public static int getPixel(int x, int y) {
    return (pv[x + y * pw]);
  }

  /**
   * Stores nv at (x,y), the same write that pixelwrite performs.
   */
  public static void setPixel(int x, int y, int nv) {
    pv[x + y * pw] = nv;
    return;
  }

  /**
   * Number of segments on the stack, which is also the next free slot.
   */
  static int spc = 0;

  /**
   * Segment records are allocated once on the first fill and reused afterwards.
   */
  static Segment[] stack = null;

  /**
   * Inclusive window bounds: columns wx0..wx1 and rows wy0..wy1.
   */
  static int wy0, wy1, wx0, wx1;

  // push a segment to scan if the next row lies in the window and the
  // stack has room
  public static void PUSH(int Y, int XL, int XR, int DY) {
    // A segment is kept only if its next row y+dy is inside the window; with ch=100, PUSH(99,..,1)
    // is dropped because row 100 is outside.
    if (spc < MAX && (Y + DY) >= wy0 && (Y + DY) <= wy1) {
      stack[spc].y = Y;
      stack[spc].xl = XL;
      stack[spc].xr = XR;
      stack[spc].dy = DY;
      spc++;
    }
  }

  /**
   * Scanline seed fill. Each popped segment gives a parent span; the row y+dy is scanned and
   * matching runs are filled. New segments are pushed onward and also back toward the parent for
   * any part that extends past the parent span.
   */
  public static void fill(int cw, int ch, int x, int y, int nv) {
    wx0 = 0;
    wx1 = cw - 1;
    wy0 = 0;
    wy1 = ch - 1;
    int l = 0, x1, x2, dy;

    if (stack == null) {
      stack = new Segment[MAX];
      for (int i = 0; i < MAX; i++) {
        stack[i] = new Segment();
      }
    }
    spc = 0;
    // The seed's colour is the one to replace; if it already equals nv, nothing is done, so the
    // fill never rescans its own output.
    int ov = Simple.pixelread(x, y);
    // check for valid color, etc...
    if (ov == nv || x < wx0 || x > wx1 || y < wy0 || y > wy1) {
      return;
    }

    // The second seed is popped first and scans row y itself; the first then scans row y+1.
    PUSH(y, x, x, 1); /* needed in some cases */
    PUSH(y + 1, x, x, -1); /* seed segment (popped 1st) */

    while (spc > 0) {

      /* pop segment for span limited by x1 x2 */
      spc--;
      // The row to scan is the stored row plus its direction.
      dy = stack[spc].dy;
      y = stack[spc].y + dy; /* y+direction */
      x1 = stack[spc].xl;
      x2 = stack[spc].xr;

      /* Segment to left of x1, plus x1 itself, new value */
      for (x = x1; x >= wx0 && Simple.pixelread(x, y) == ov; x--) {
        // Fills leftward from x1 while pixels match ov, stopping at the window edge; x ends one
        // left of the last pixel filled.
        Simple.pixelwrite(x, y, nv);
      }

      // x still equals x1 only if x1 did not match. The first pass then just skips ahead to the
      // next matching run within x1..x2, and later passes fill that run and push its segments.
      if (x >= x1) {
        // nothing filled at x1; look for the next run within the span
        boolean skipp = true;
        do {
          if (skipp == false) {
            for (; x <= wx1 && Simple.pixelread(x, y) == ov;
                 x++) {
              Simple.pixelwrite(x, y, nv);
            }
            PUSH(y, l, x - 1, dy); /* normal case */
            if (x > x2 + 1) {
              PUSH(y, x2 + 1, x - 1, -dy); /* leak on right? */
            }
          }
          skipp = false;
          x++;
          /* skip pixels of another color */
          for (; x <= x2 && Simple.pixelread(x, y) != ov; x++) {
            ;
          }
          // l marks the start of the next candidate run; the loop ends once x passes x2.
          l = x;
        } while (x <= x2);
      } else { // filled from x1 leftwards
        // If the left run passes x1, the overhang is pushed back toward the parent; e.g. x1=10 and
        // a stop at x=6 give l=7 and a segment 7..9.
        l = x + 1;
        if (l < x1) { // leak on left
          PUSH(y, l, x1 - 1, -dy);
        }
        x = x1 + 1;

        do {
          for (; x <= wx1 && Simple.pixelread(x, y) == ov; x++) {
            Simple.pixelwrite(x, y, nv); // fill right
          }

          // Each run l..x-1 continues in direction dy; any part beyond x2+1 is also pushed with
          // -dy, because the parent row was never scanned there.
          PUSH(y, l, x - 1, dy);

          if (x > x2 + 1) {
            PUSH(y, x2 + 1, x - 1, -dy);
          }

          x++;
          // skip pixels of another color
          for (; x <= x2 && Simple.pixelread(x, y) != ov; x++) {
          }
          l = x;

        } while (x <= x2);
      }
    }
  }

}
