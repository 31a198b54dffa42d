/*
 * Menu entry labelled "Test Saving" that keeps the canvas given at construction and, when chosen,
 * calls doTest on it as a PaintCanvas.
 */
package paint;

import treehouse.THSCanvas;
import treehouse.THSGeneralMenuItem;

class TestMenuItem extends THSGeneralMenuItem {
  THSCanvas mainCanvas;
  public TestMenuItem(THSCanvas c) {
    super("Test Saving");
    mainCanvas = c;
  }

  public void actuate() {
    ((PaintCanvas)mainCanvas).doTest();
  }
}
