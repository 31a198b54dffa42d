/*
 * Holds the picture as three off-screen images of the canvas size: the working image im, the
 * temporary copy imtmp and the undo copy imundo, each with its own Graphics. Shape tools bracket a
 * drag with push, repeated recover and pop, so a preview drawn on the temporary copy can be wiped
 * and finally committed. doSave and doOpen move raster bytes through the IO portal, and paint
 * draws im into the canvas rectangle.
 */
package paint;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;

import treehouse.THSCanvas;
import treehouse.THSGeneralTool;
import treehouse.THSWriteCanvas;

//
// PaintCanvas is the canvas on which the drawing is done. Subclass of THSCanvas.

public class PaintCanvas extends THSCanvas {

  // for pushing and popping
  int mode;
  /**
   * While the canvas is pushed, imstk and gstk hold the background image and graphics so that pop
   * can switch back; pushedp blocks a second push.
   */
  Image imstk;
  Graphics gstk;
  boolean pushedp = false;

  // major data structures
  Image im,imundo,imtmp;          // raw data on my background
  Graphics gi,giu,git;            // raw data on my background
  Applet app;                     // for image calling

  /**
   * Colour messages carry a Color as their data, and a double click carries the tool; any other
   * sender goes to the superclass handler.
   */
  public void message(String fromWho,Object odat) {
    if (fromWho.equals("FGColor Change")) { fgcol = (Color) odat; return; }
    if (fromWho.equals("BGColor Change")) { bgcol = (Color) odat; return; }
    if (fromWho.equals("Doubleclick")) { 
      selectedTool = (THSGeneralTool) odat;
      System.out.println("doubleclick");
      // A double click on the eraser tool clears the whole picture, after caching it for undo.
      if (selectedTool.getString() == "Eraser")
	clearbuffer();
      return;
    }
    super.message(fromWho,odat);
  }

  // constants
  int dimlw=4;

  // Maximum limits allowed on the dimensions of the painting region
  int limitWidth = 0;
  int limitHeight = 0;

  // data
  Color fgcol = Color.black;
  Color bgcol = Color.white;
  THSWriteCanvas imdat = null;
  PaintIOPortal portal;

  // basic constructor
  public PaintCanvas(int _x,int _y,int _w,int _h,int lw,int lh,PaintIOPortal portal,Applet _app) {
    super("Paint Canvas",_x,_y,_w,_h);
    // get applet context
    limitHeight = lh; limitWidth = lw;
    app=_app;
    // create images
    im=app.createImage(cw,ch); gi=im.getGraphics();
    imtmp=app.createImage(cw,ch); git=imtmp.getGraphics();
    imundo=app.createImage(cw,ch); giu=imundo.getGraphics();
    // init background
    newbuffer();
    // wait for all images
    MediaTracker mt=new MediaTracker(app);
    try { mt.waitForAll(); } catch(Exception e) { e.printStackTrace(); }
    // Associate the IO Portal with the CANVAS
    this.portal = portal;
  }

  //       Public method for all classes that need access to the graphics context
  //       used by the canvas.
  public Graphics getGraphics() { return gi; }
  public Image getImage() { return im; }
  public Color getFGColor() { return fgcol; }
  public Color getBGColor() { return bgcol; }
  public Applet getApp() { return app; }

  //       Clear Buffer
  //       ------------
  //   caches for undo, then resets the working buffer to white
  public void clearbuffer() { 
    cacheUndo();
    gi.setColor(Color.white);
    gi.fillRect(0,0,cw,ch);
    gi.setColor(Color.black);
  }

  //       NewBuffer
  //       ---------
  //   clears the working and undo buffers and fills them with white
  public void newbuffer() { 
    // clear buffered image data
    gi.setColor(Color.white);
    gi.fillRect(0,0,cw,ch);
    gi.setColor(Color.black);
    giu.setColor(Color.white);
    giu.fillRect(0,0,cw,ch);
    giu.setColor(Color.black);
    // Important note: we do not cache the current image for undo here.
  }

  //       Push
  //       ----
  //   pushes the bkg buffer onto the stack, creates a working buffer
  public void push() { 
    // report an error if already pushed
    if (pushedp) { err("can't push more than once"); return; }
    imstk=im; gstk=gi;
    // set up a temp image to draw over
    git.drawImage(im,0,0,app);
    // From here on getGraphics returns the temporary copy, so tool drawing leaves the background
    // untouched until pop.
    im=imtmp; gi=git;
    pushedp=true;
  }

  //       Pop
  //       ---
  //   restores the last item on the buffer (ie: the bkg)
  public void pop() {
    // nothing to do if the buffer was never pushed
    if (!pushedp) return;
    // full refresh
    im=imstk; gi=gstk;
    // Copies the whole temporary image, preview included, onto the background, so whatever was
    // last drawn while pushed becomes permanent.
    gi.drawImage(imtmp,0,0,app); 
    pushedp=false;
  }

  //       Recover
  //       -------
  //   restores the original composition (the last item on the composition stack)
  public void recover() { 
    // Between push and pop, gi is the temporary copy and imstk the background, so this erases the
    // last preview.
    gi.drawImage(imstk,0,0,app);
  }

  //       CacheUndo
  //       ---------
  //   copies the current image into the undo buffer
  public void cacheUndo() {
    giu.drawImage(im,0,0,app);
  }

  //       DoUndo
  //       ------
  //   restores the item on the composition stack to the image cached for undo
  //   and caches the current composition image for the next undo (if desired)
  public void doUndo() {
    // Swaps the current and undo images, using imtmp as scratch: the current image goes to imtmp,
    // the undo image onto the current one, then the scratch copy into undo.
    git.drawImage(im,0,0,app);
    gi.drawImage(imundo,0,0,app);
    giu.drawImage(imtmp,0,0,app);
  }
  
  //       DoSave
  //       ------
  //      1) Creates the PaintImageRasterizer which(!) adds the metadata
  //         to the image.
  //      2) The serialized image is passed off to the IO portal for storage.
  //      3) If it was stored, the same bytes are uploaded as a thumbnail of the saved canvas.
  //
  public void doSave() { 
    imdat = new PaintImageRasterizer(cw,ch);
    byte[] b = imdat.rasterizeImage(im);
    boolean saved = portal.doSave(b);
    if (saved) portal.createThumbnail(b);
    // The leading 1 is the SAVE type that MessagePanel.message reads, so the rest of the text
    // shows in blue; a failed save sends the 0 ERROR type, shown in red.
    String dat = saved ? "1Canvas saved successfully" : "0Canvas could not be saved";
    target.message("Main Canvas",dat);
  }

  //       DoOpen
  //       ------
  //   strips the raw image data from the buffer temporarily stored
  //      1) Gets a dump of the image data from the IO portal
  //      2) Creates a rasterizer object to convert the image into
  //         an Image object. The Canvas has been abstracted from
  //         the process of generating an image and displaying an image
  //      3) Sets the painting canvas to the parameters of the recently
  //         extracted image.

  public void doOpen(int id) { 
    try {
      byte[] image = portal.doOpen(id);
      imdat = new PaintImageRasterizer();
      Image im = imdat.extractImage(image,app);
      // Resizing first recreates all three buffers at the loaded size, so the image is drawn onto
      // a fresh working buffer and then cached as the undo base.
      doResize(imdat.getWidth(),imdat.getHeight());
      gi.drawImage(im,0,0,app);
      cacheUndo();
    } catch (Exception e) {
      // Any failure, from the portal or the rasterizer, is sent as a string starting with 0, the
      // ERROR type, so it shows in red.
      target.message("Main Canvas",MessagePanel.ERROR + e.getMessage());
    }
  }

  // test method: reports the user and canvas ids
  public void doTest() {
    target.message("Main Canvas","0-" + portal.getUserID() + " " + portal.getCanvasID());
  }
  
  public void doResize(int w, int h) {
    if (w < 1 || h < 1) return;

    cw = w;
    ch = h;
    
		im=app.createImage(cw,ch); gi=im.getGraphics();
		imtmp=app.createImage(cw,ch); git=imtmp.getGraphics();
		imundo=app.createImage(cw,ch); giu=imundo.getGraphics();

    System.out.println("Should allow the painting region to be resized");
  }

  public void cleanUpIfMouseDown(Event ev,int mx,int my) {
    // the polygon tool leaves an unfinished polygon behind
    if (selectedTool.getString().equals("Polygon")) {
      // Sends the tool two presses at the same point; only a tool labelled Polygon gets them.
      selectedTool.mouseDown(mx,my,this);  // compensate for the weird double click behavior
      selectedTool.mouseDown(mx,my,this);  // compensate for the weird double click behavior
    }
  }

  // paint method
  public void paint (Graphics g) {
    // cleaner clipping
    Rectangle r = g.getClipBounds();
    // fall back to a large clip area when none is set
    if (r==null) r=new Rectangle(0,0,2000,2000);

    // The clip is set to the canvas rectangle so the image stays inside it. The caller's clip, or
    // a 2000 by 2000 fallback when none was set, is restored after the draw.
    g.setClip(cx,cy,cw,ch);
    g.clipRect(cx,cy,cw,ch);
    g.drawImage(im,cx,cy,cw,ch,app);
    g.setClip(r.x,r.y,r.width,r.height);
    // draw a simple border
    g.setColor(Color.black);
    // The border is drawn after the clip is restored and one pixel larger than the image, so it
    // sits just outside the picture.
    g.drawRect(cx,cy,cw+1,ch+1);

  }

}
