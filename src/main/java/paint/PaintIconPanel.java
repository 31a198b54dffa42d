/*
 * Icon panel for Paint that registers fifteen drawing tools in a fixed order and can disable some
 * of them by index.
 */
package paint;

import java.applet.Applet;

import treehouse.THSIconPanel;

/** 
  * Subclass of THSIconPanel to provide initTools functionality
  */
public class PaintIconPanel extends THSIconPanel{
  
  public PaintIconPanel(int _x, int _y, int _w, int _h, Applet _app)
   {
     super(_x, _y, _w, _h, _app);
   }
  
  /**
   * A setting of 0 disables indices 0 to 14 except 3. Any other value disables only indices 1, 12
   * and 14.
   */
  public void setTools(int settings){
  	if(settings == 0)
  	{ 
  		disableTool(0);
  		disableTool(1);
  		disableTool(2);
  		disableTool(4);
  		disableTool(5);
  		disableTool(6);  
  		disableTool(7);
  		disableTool(8);
  		disableTool(9);
  		disableTool(10);
  		disableTool(11);
  		disableTool(12);
  		disableTool(13); 
  		disableTool(14);
  	}
  	else
    {
      disableTool(1);
      disableTool(12);
      disableTool(14);
    }
  }
  
  /**
   * Adds one new instance of each of the fifteen tools, in the order listed, from LineTool to
   * FilledPolygonTool.
   */
  public void initTools()
   {
     addTool(new LineTool());
     addTool(new TypeTool());
     addTool(new FillTool());
     addTool(new PencilTool());
     addTool(new BrushTool());
     addTool(new EraserTool());
     addTool(new SprayCanTool());
     addTool(new RectTool());
     addTool(new FilledRectTool());
     addTool(new OvalTool());
     addTool(new FilledOvalTool());
     addTool(new BlobTool());
     addTool(new FilledBlobTool());
     addTool(new PolygonTool());
     addTool(new FilledPolygonTool());
   }
}
