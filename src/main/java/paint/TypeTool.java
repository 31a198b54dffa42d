/*
 * Text tool: a mouse press marks the insertion point with a 3x3 dot and clears the buffer. Each
 * key press then edits the buffer and redraws all of it there in bold Helvetica, one line per
 * newline-separated piece. Consecutive newlines give no blank line, because StringTokenizer skips
 * empty tokens.
 */
package paint;

import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.util.StringTokenizer;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;

public class TypeTool extends THSGeneralTool {
  Font keyfont;
  int keysz = 18;
  /**
   * Vertical distance in pixels between the baselines of successive lines.
   */
  int keyld = 24;
  /**
   * -1,-1 means no insertion point yet, and drawkeystr draws nothing until a mouse press sets one.
   */
  int keyx = -1;
  int keyy = -1;
  String keystr = "";

  public TypeTool() {
    keyfont = new Font("Helvetica",Font.BOLD,keysz);
    keystr="";
    keyx = -1;
    keyy = -1;
  }

  public boolean mouseDown(int mx, int my, THSCanvas c) {
    Graphics gi = ((PaintCanvas)c).getGraphics();
    gi.fillRect(mx,my,3,3);
    keyx = mx;
    keyy = my;
    keystr = "";
    return true;
  }

  public boolean mouseMove(int mx, int my, THSCanvas c) {
    return false;
  }

  public boolean mouseUp(int mx, int my, THSCanvas c) {
    return false;
  }

  public boolean mouseDrag(int mx, int my, THSCanvas c) {
    return false;
  }

  public boolean keyPressed(Event ke, int k, THSCanvas c) {
    return false;
  }

  public boolean keyUp(Event ke, int k, THSCanvas c) {
    return false;
  }

  // the only method we use. everything is accumulated and then
  // drawn.

  public boolean keyDown(Event ke, int k, THSCanvas c) {
    // Code 8 is backspace and is ignored on an empty buffer; every other code is appended as a
    // char.
    if (k == 8) {
      int l = keystr.length();
      if (l > 0) {
        keystr = keystr.substring(0, l - 1);
      }
    } else
      keystr = keystr + (char) k;
    drawkeystr(c, 0, 0, false);
    return true;
  }

  public String getIconImage() {
    return "painticon-1_type.gif";
  }

  public String getCursorImage() {
    return "";
  }

  public String getString() {
    return "Type";
  }

  /**
   * ox,oy shift the origin. After the loop, len is the width of the last line and y is that line's
   * baseline, so with tempp a 3x3 mark sits 2 pixels past the end of the text.
   */
  public void drawkeystr(THSCanvas c, int ox, int oy, boolean tempp) {
    Graphics g = ((PaintCanvas)c).getGraphics();
    StringTokenizer st = new StringTokenizer(keystr, "\n");
    int len = 0;
    int lc = 0;
    if (!(keyx == keyy && keyx == -1)) {
      g.setFont(keyfont);
      int x = keyx + ox;
      int y = keyy + oy;
      g.setColor( ( (PaintCanvas)c).getFGColor());
      while (st.hasMoreTokens()) {
        String s;
        g.drawString(s = st.nextToken(), x, y);
        len = g.getFontMetrics().stringWidth(s);
        y += keyld;
        lc++;
      }
      if (lc > 0) {
        y -= keyld;
      }
      if (tempp) {
        g.fillRect(x + len + 2, y - 2, 3, 3);
      }
    }
  }
}
