/*
 * Draws outlined and filled rectangles and ellipses on a PaintCanvas with the current brush. The
 * adjusted entry points take two drag corners in any order and reorder them so x1<=x2 and y1<=y2.
 * They then fetch the canvas Graphics and draw outlines in the foreground colour. The filled
 * variants first paint the interior in the background colour and then draw the outline on top.
 * Outlines go through Simple.line or the brush-stamping ellipse, so stroke thickness follows the
 * brush, while the filled ellipse interior uses plain Graphics lines.
 */
package paint;

import java.awt.Graphics;

public class Shapes {
  /*

    This one creates a rectangle to any quadrant in the screen space

    */

  public static void rectadjusted(PaintCanvas pc, PaintBrush curbsh,
                                  int x1, int y1, int x2, int y2) {
    // Normalise the corners so a drag toward any quadrant gives the same rectangle; e.g.
    // (50,10)->(10,40) becomes x 10..50 and y 10..40.
    if (x1 > x2) {
      int x = x2;
      x2 = x1;
      x1 = x;
    }
    if (y1 > y2) {
      int y = y2;
      y2 = y1;
      y1 = y;
    }
    // Each of the four edges is stamped with the brush via Simple.line, so the stroke width comes
    // from the brush, not from Graphics.
    Graphics g = pc.getGraphics();
    g.setColor(pc.getFGColor());
    Simple.line(g, curbsh, x1, y1, x2, y1);
    Simple.line(g, curbsh, x1, y2, x2, y2);
    Simple.line(g, curbsh, x1, y1, x1, y2);
    Simple.line(g, curbsh, x2, y1, x2, y2);
  }

  public static void rectfilladjusted(PaintCanvas pc, PaintBrush curbsh,
                                      int x1, int y1, int x2, int y2) {
    if (x1 > x2) {
      int x = x2;
      x2 = x1;
      x1 = x;
    }
    if (y1 > y2) {
      int y = y2;
      y2 = y1;
      y1 = y;
    }
    Graphics g = pc.getGraphics();
    // The interior is filled in the background colour over width x2-x1 and height y2-y1, so a
    // zero-size drag fills nothing, but the outline below is still drawn.
    g.setColor(pc.getBGColor());
    g.fillRect(x1, y1, x2 - x1, y2 - y1);
    // rectadjusted sets the foreground colour itself, and its swaps do nothing here because the
    // corners are already ordered.
    g.setColor(pc.getFGColor());
    rectadjusted(pc, curbsh, x1, y1, x2, y2);
  }

  public static void ovaladjusted(PaintCanvas pc, PaintBrush curbsh,
                                  int x1, int y1, int x2, int y2) {
    int centerx, centery;
    // The ellipse centre is the middle of the dragged box; the ordered corners supply the radii.
    centerx = (x1 + x2) / 2;
    centery = (y1 + y2) / 2;
    if (x1 > x2) {
      int x = x2;
      x2 = x1;
      x1 = x;
    }
    if (y1 > y2) {
      int y = y2;
      y2 = y1;
      y1 = y;
    }
    // The radii are half the spans, using integer division; e.g. spans of 21 and 10 give w=10 and
    // h=5.
    int w = (x2 - x1) / 2;
    int h = (y2 - y1) / 2;
    Graphics g = pc.getGraphics();
    g.setColor(pc.getFGColor());
    Shapes.ellipse(g, curbsh, centerx, centery, w, h);
  }

  public static void ovalfilladjusted(PaintCanvas pc, PaintBrush curbsh,
                                      int x1, int y1, int x2, int y2) {
    int centerx, centery;
    centerx = (x1 + x2) / 2;
    centery = (y1 + y2) / 2;
    if (x1 > x2) {
      int x = x2;
      x2 = x1;
      x1 = x;
    }
    if (y1 > y2) {
      int y = y2;
      y2 = y1;
      y1 = y;
    }
    int w = (x2 - x1) / 2;
    int h = (y2 - y1) / 2;
    Graphics g = pc.getGraphics();
    // The interior is filled in the background colour first so the foreground outline drawn
    // afterwards stays on top.
    g.setColor(pc.getBGColor());
    Shapes.fillellipse(g, curbsh, centerx, centery, w, h);
    g.setColor(pc.getFGColor());
    Shapes.ellipse(g, curbsh, centerx, centery, w, h);
  }

  /**
   * Draws two vertical lines at CX±x reaching from CY-y to CY+y, and two horizontal lines at CY±y
   * reaching from CX-x to CX+x. These join the boundary point to its mirror images across the
   * centre.
   */
  public static void Fill4EllipsePoints(Graphics g,int CX, int CY, int x, int y){
    g.drawLine(CX + x, CY + y, CX + x, CY - y);
    g.drawLine(CX - x, CY + y, CX - x, CY - y);
    g.drawLine(CX - x, CY + y, CX + x, CY + y);
    g.drawLine(CX - x, CY - y, CX + x, CY - y);
  }

  /**
   * Runs the same two-region midpoint walk as ellipse, but covers the interior with
   * Fill4EllipsePoints lines; the brush is used only for the degenerate radii below.
   */
  public static void fillellipse(Graphics g, PaintBrush curbsh, int CX, int CY,
                                 int XRadius, int YRadius) {
    int X, Y;
    int XChange, YChange;
    int EllipseError;
    int TwoASquare, TwoBSquare;
    int StoppingX, StoppingY;
    //
    // special cases for special points
    //
    if ((XRadius == 0) && (XRadius == YRadius)) {
      // Both radii zero give one brush stamp; a single zero radius gives a straight brush line of
      // length 2*radius through the centre.
      Simple.line(g, curbsh, CX, CY, CX, CY);
      return;
    }
    if (XRadius == 0) {
      Simple.line(g, curbsh, CX, CY - YRadius, CX, CY + YRadius);
      return;
    }
    if (YRadius == 0) {
      Simple.line(g, curbsh, CX - XRadius, CY, CX + XRadius, CY);
      return;
    }
    //
    // the rest
    //
    TwoASquare = 2 * XRadius * XRadius;
    // 2a² and 2b² are the per-step growth of the decision increments, so the loops below use only
    // additions.
    TwoBSquare = 2 * YRadius * YRadius;
    //
    // Region 1
    //
    X = XRadius;
    // Region 1 starts at (XRadius,0) and raises Y by one each step, moving X inward when the error
    // test fires; it continues while 2b²X >= 2a²Y.
    Y = 0;
    XChange = YRadius * YRadius * (1 - 2 * XRadius);
    YChange = XRadius * XRadius;
    EllipseError = 0;
    StoppingX = TwoBSquare * XRadius;
    StoppingY = 0;
    while (StoppingX >= StoppingY) {
      Fill4EllipsePoints(g, CX, CY, X, Y);
      Y++;
      StoppingY += TwoASquare;
      EllipseError += YChange;
      YChange += TwoASquare;
      if (( (2 * EllipseError) + XChange) > 0) {
        X--;
        StoppingX -= TwoBSquare;
        EllipseError += XChange;
        XChange += TwoBSquare;
      }
    }
    // Region 2
    X = 0;
    // Region 2 starts at the top (0,YRadius) and advances X by one each step, lowering Y when the
    // error test fires, until 2b²X passes 2a²Y.
    Y = YRadius;
    XChange = YRadius * YRadius;
    YChange = XRadius * XRadius * (1 - 2 * YRadius);
    EllipseError = 0;
    StoppingX = 0;
    StoppingY = TwoASquare * YRadius;
    while (StoppingX <= StoppingY) {
      Fill4EllipsePoints(g, CX, CY, X, Y);
      X++;
      StoppingX += TwoBSquare;
      EllipseError += XChange;
      XChange += TwoBSquare;
      if (( (2 * EllipseError) + YChange) > 0) {
        Y--;
        StoppingY -= TwoASquare;
        EllipseError += YChange;
        YChange += TwoASquare;
      }
    }
  }

  /**
   * Stamps the brush at the point and its three reflections about the centre, so one quadrant's
   * walk draws all four; points on an axis are stamped twice.
   */
  public static void Plot4EllipsePoints(Graphics g, PaintBrush curbsh, int CX, int CY, int x, int y) {
    curbsh.paint(g, CX + x, CY + y);
    curbsh.paint(g, CX - x, CY + y);
    curbsh.paint(g, CX - x, CY - y);
    curbsh.paint(g, CX + x, CY - y);
  }
  /*
   * Bresenham adapted ellipse
   */
  public static void ellipse(Graphics g, PaintBrush curbsh, int CX, int CY,
                             int XRadius, int YRadius) {
    // Midpoint walk in int arithmetic. StoppingX starts at 2*YRadius²*XRadius, which exceeds
    // Integer.MAX_VALUE once both radii reach 1024 (2*1024³ = 2^31).
    int X, Y;                     // points on ellipse
    int XChange, YChange;         // decision variable updates
    int EllipseError;             // decision variable
    int TwoASquare, TwoBSquare;   // to avoid multiplication
    int StoppingX, StoppingY;
    //
    // special cases for special points
    //
    if ( (XRadius == 0) && (XRadius == YRadius)) {
      Simple.line(g, curbsh, CX, CY, CX, CY);
      return;
    }
    if (XRadius == 0) {
      Simple.line(g, curbsh, CX, CY - YRadius, CX, CY + YRadius);
      return;
    }
    if (YRadius == 0) {
      Simple.line(g, curbsh, CX - XRadius, CY, CX + XRadius, CY);
      return;
    }
    TwoASquare = 2 * XRadius * XRadius;
    TwoBSquare = 2 * YRadius * YRadius;
    //
    // Region 1
    //
    X = XRadius;
    // Worked case with radii 1,1: region 1 plots (1,0), and after one step its test gives
    // 2*1-1=1>0, so X becomes 0 and the loop ends; region 2 plots (0,1) and ends the same way,
    // giving the four points (±1,0) and (0,±1).
    Y = 0;
    XChange = YRadius * YRadius * (1 - 2 * XRadius);
    YChange = XRadius * XRadius;
    EllipseError = 0;
    StoppingX = TwoBSquare * XRadius;
    StoppingY = 0;
    //
    //This loop will iterate the portion of the circle ranging from 3
    //o'clock to 12 o'clock
    //
    while (StoppingX >= StoppingY) {
      Plot4EllipsePoints(g, curbsh, CX, CY, X, Y);
      Y++;
      StoppingY += TwoASquare;
      EllipseError += YChange;
      YChange += TwoASquare;
      if (( (2 * EllipseError) + XChange) > 0) {
        X--;
        StoppingX -= TwoBSquare;
        EllipseError += XChange;
        XChange += TwoBSquare;
      }
    }
    // Region 2
    X = 0;
    Y = YRadius;
    XChange = YRadius * YRadius;
    YChange = XRadius * XRadius * (1 - 2 * YRadius);
    EllipseError = 0;
    StoppingX = 0;
    StoppingY = TwoASquare * YRadius;
    //
    //This loop will iterate the portion of the circle ranging from 12 to
    //9 o'clock
    //
    while (StoppingX <= StoppingY) {
      Plot4EllipsePoints(g, curbsh, CX, CY, X, Y);
      X++;
      StoppingX += TwoBSquare;
      EllipseError += XChange;
      XChange += TwoBSquare;
      if (( (2 * EllipseError) + YChange) > 0) {
        Y--;
        StoppingY -= TwoASquare;
        EllipseError += YChange;
        YChange += TwoASquare;
      }
    }
  }
}
