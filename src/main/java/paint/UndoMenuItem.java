/*
 * Menu entry labelled "Undo" that logs to standard output and calls doUndo on the canvas given at
 * construction.
 */
package paint;

import treehouse.THSCanvas;
import treehouse.THSGeneralMenuItem;

class UndoMenuItem extends THSGeneralMenuItem {
  THSCanvas mainCanvas;
  public UndoMenuItem(THSCanvas c) {
    super("Undo");
    mainCanvas = c;
  }

  public void actuate(){
    System.out.println("Undo");
    mainCanvas.doUndo();
  }
}
