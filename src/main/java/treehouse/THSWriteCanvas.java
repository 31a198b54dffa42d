/*
 * Holds a width, a height and an int pixel array, graster, and turns them into an applet Image;
 * subclasses supply the conversions between encoded bytes and images.
 */
package treehouse;

import java.applet.Applet;
import java.awt.Image;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;

public abstract class THSWriteCanvas{

    /**Fields*/
    public int[] graster=null;
    protected Image datim;
    
    public int w;
    public int h;
    
    //=====Constructors===========================================================================
    /**constructor given params*/
    public THSWriteCanvas(int _w,int _h){w=_w;h=_h;}
	
    public THSWriteCanvas(){}

    //=====Functions===========================================================================
    /**Set the width*/
    public void setWidth(int w){this.w=w;}

    /**Set the height*/
    public void setHeight(int h){this.h=h;} 

    /**getWidth*/
    public int getWidth(){return w;}

    /**getHeight*/
    public int getHeight(){return h;}
	
    /**Given a THSWriteCanvas, return an Image*/
    public Image rasterImage(Applet app){
	// 24-bit model with red, green and blue in the low three bytes; the top byte is not read as
	// alpha.
	DirectColorModel dm = new DirectColorModel(24, 0xff0000, 0x00ff00, 0x0000ff);
	// Offset 0 and scan width w mean that row r starts at index r*w.
	MemoryImageSource ms=new MemoryImageSource(w,h,dm,graster,0,w);
	ms.setAnimated(false);
	datim=app.createImage(ms);
	return datim;
    }

    /**Given an array of bytes, return an Image*/
    public abstract Image extractImage(byte[] data,Applet app);
 
    public abstract byte[] rasterizeImage(Image img);

}
