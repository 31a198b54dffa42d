/*
 * Menu entry labelled "Show Clipboard" whose actuate does nothing.
 */
package paint;

import treehouse.THSGeneralMenuItem;

class ShowClipboardMenuItem extends THSGeneralMenuItem {
  public ShowClipboardMenuItem() {
    super("Show Clipboard");
  }

  public void actuate() {
  }
}
