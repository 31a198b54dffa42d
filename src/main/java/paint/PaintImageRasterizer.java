/*
 * Converts between an AWT Image and the Paint byte format described below. rasterizeImage first
 * calls convertToBytes, which grabs the w by h ARGB pixels into the inherited graster array. It
 * then writes the header and RGB triplets into the reused vs buffer and returns it. extractImage
 * reads the header of such a buffer, sets the size, unpacks the triplets into the reused idat
 * array and builds an image through a MemoryImageSource. vs and idat are kept between calls and
 * reallocated only when too small, so an array returned by rasterizeImage is rewritten by the next
 * call.
 */
package paint;

import java.applet.Applet;
import java.awt.Image;
import java.awt.image.DirectColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import treehouse.IllegalFormatException;
import treehouse.THSWriteCanvas;

/**
 *  Subclass of THSWriteCanvas, its function is to convert an image from the
 *  Paint applet into raw data and back.
 *
 *  The data starts with a 5 byte header: the marker byte 0xF0, to indicate
 *  that it is PAINT data, followed by the width and height of the canvas
 *  as two bytes each (high byte first).
 *
 *  After the header every pixel is stored as three bytes (red, green, blue),
 *  row by row. The alpha byte of the ARGB pixels is ignored, transparency
 *  is not supported.
 */

public class PaintImageRasterizer extends THSWriteCanvas {
	
	/**
	 * Reused output buffer. It can be longer than the current image needs if a larger image was
	 * rasterized earlier, so readers should rely on the header size.
	 */
	byte [] vs = null; //vs stands for video storage
	/**
	 * Reused pixel buffer for extractImage; it holds at least w*h ints once allocated.
	 */
	int [] idat = null;

  boolean indexing; //to tell if we want to use indexing color scheme
  int h_offset; // how many bytes to represent header
  int h_offset_i;// how many bytes to represent header + indexing
	
	public PaintImageRasterizer(int _w, int _h) {
	  
	  super(_w,_h);
	  setToIndexRasterizing(false); //indexing will not be done
	  h_offset = 5;
	  h_offset_i = 772; //header plus palette
	}
	
	public PaintImageRasterizer() {
	  
	  setToIndexRasterizing(false); //indexing will not be done
	  h_offset = 5;
	  h_offset_i = 772; //header plus palette
	}

  public void setToIndexRasterizing(boolean b)
  {
    indexing = b;
  }

  
  
  /** Method to take Image and covert it to byte array, where it is 
    * ready to be saved into the database.
    * @param img Image to be converted.
    * @return byte [] that is the specialized format for it to be saved in the db.
    */  
  public byte [] rasterizeImage(Image img)
  {	
    //check if convert to byte worked
    if(!convertToBytes(img))
    {
      System.out.println("Rasterization didn't work");
      return null;
    }
    
    
    //create byte array
    if(vs == null || vs.length < h_offset+w*h*3)
     vs = new byte[h_offset+w*h*3]; //allocate data needed 
    
    
    // vs holds the rgb triplet of every pixel after the header.
    // vsi holds the palette index of every pixel, with the palette
    // colors written at its start.
    byte [] vsi = new byte[h_offset+w*h];
    
    
    
    //datum header
    vs[0]=(byte)0xF0;
    // Width and height are stored big-endian in two bytes each, so only values 0 to 65535
    // round-trip; e.g. w=300 gives 0x01 then 0x2C.
    vs[1]=(byte)((w>>8)&0xFF);
    vs[2]=(byte)((w)&0xFF);
    vs[3]=(byte)((h>>8)&0xFF);
    vs[4]=(byte)((h)&0xFF);
    
   
    // Decodes the header just written, the same way extractImage reads it, only to print the size.
    System.out.println("Width of Image: " + (((vs[1]&0xFF)<<8) | (vs[2]&0xFF)) + " px"); 
    System.out.println("Height of Image:  " + (((vs[3]&0xFF)<<8) | (vs[4]&0xFF)) + " px");    
    
    // Lookup table for indexing mode. Slot 0 starts as 0 and pxpointer is the last slot in use, so
    // each search scans slots 0 through pxpointer.
    int[] pxObserver = new int[256]; 
    
    int pxpointer = 0;    
    int pxpos = 0; 
    
    for(int j = 0; j < h; j++)
    {
      for(int i=0; i < w; i++){
    	//iterate through the data here
    	
    	int pixel = graster[j*w+i];
    	int alpha = ((pixel>>24)&0xFF); //alpha is not used
    	int red = ((pixel>>16)&0xFF);
    	int green = ((pixel>>8)&0xFF);
    	int blue = ((pixel)&0xFF);

        // With indexing on, pxpos becomes the slot of an earlier equal pixel value or a newly
        // appended slot. With it off, pxpos stays 0.
        if(indexing)
        {
          //search for existing color in table
          boolean isNewColor = true;
          for(int k = 0; k <= pxpointer; k++)
          {
            if(pxObserver[k] == pixel)
            {
              pxpos = k;
              isNewColor = false;
              break;
            }
          }
          
          if(isNewColor)
          {
            pxpointer++;
            pxpos = pxpointer;
            pxObserver[pxpointer] = pixel;
            System.out.println(pixel + " ---- " + pxpointer);
            //put it in the palette bank:
            vsi[pxpointer*3+0] = (byte)(0xFF&red);
            vsi[pxpointer*3+1] = (byte)(0xFF&green);
            vsi[pxpointer*3+2] = (byte)(0xFF&blue); 
          }   
        }
    	
        vsi[( h_offset + i + (j*w))] = (byte)(0xFF&pxpos);
    	// Pixel (i,j) starts at h_offset + 3*(j*w+i); e.g. with w=4, pixel (1,2) starts at 5 + 3*9
    	// = 32.
    	vs[((i*3) + (j*w*3)) + 0 + h_offset] = (byte)(0xFF&red);
    	vs[((i*3) + (j*w*3)) + 1 + h_offset]= (byte)(0xFF&green); 
    	vs[((i*3) + (j*w*3)) + 2 + h_offset] = (byte)(0xFF&blue);
         
      };
     };
    
    return vs;
  }
  
  /** Method to convert the image into pixel data.
    * @param Image to be converted.
    * @return boolean that proves that the convert to byte
    * has indeed occurred. 
    * 
    * Pixels here are given by int, based on ARGB scheme.
    * I is an integer, with 1st byte, the most significant byte, 
    * giving us the alpha value, 2nd byte the red value, 3rd byte
    * the green value, and the 4th byte the blue value.
    */
    public boolean convertToBytes(Image img) {
      // The size must be set beforehand. A zero or negative width or height returns false before
      // any buffer is touched.
      if (w<1||h<1){
        //bad dims //< to deal w/ negatives
        System.err.println("Width or height dimensions are not correct");
	return(false);
      }
      // graster is reused unless it is missing or shorter than w*h, and a larger leftover array is
      // kept as is.
      if (graster==null)
      {
        graster=new int[w*h];
      }
      else if (graster.length<w*h) 
      {
        //has been scaled up
          graster = new int[w*h];
      }  
      // Grabs the rectangle (0,0,w,h) with scan width w, so pixel (i,j) ends up at graster[j*w+i],
      // the index rasterizeImage reads.
      PixelGrabber pg = new PixelGrabber(img, 0, 0, w, h, graster, 0, w);
      try {
      		pg.grabPixels();
      		}
      catch (InterruptedException e) {
        System.err.println("interrupted  waiting  for  pixels!");
        return (false);
      }
      // An interruption or an ABORT status returns false, and rasterizeImage then returns null.
      if ((pg.status() & ImageObserver.ABORT) != 0) {
        System.err.println("image  fetch  aborted  or  errored");
        return (false);
       }
     return (true);
    }
  
  
  
  
  
  
  /** This method extracts an image from the byte, b, that was retrieved from the database. 
    * The first byte of b marks Paint data, the next four bytes represent the size
    * of the image. Following that, the rgb triplets represent the pixel data of the image. 
    * @param b Data that was retrieved from the database and saved it into a byte.
    * @param app Controlling object, to create the image out of.
    * @return the extracted image
    *
    */
  public Image extractImage(byte b[], Applet app)
  {
    // Only non-empty data starting with the marker byte 0xF0 is decoded; anything else throws
    // IllegalFormatException.
    if(b.length!=0 && b[0]==(byte)0xF0)
    {
      setWidth((((b[1]&0xFF)<<8) | b[2]&0xFF));
      setHeight((((b[3]&0xFF)<<8) | b[4]&0xFF));
      System.out.println("Width of Image: " + w + " px");
      System.out.println("Height of Image:  " + h + " px");
        
      //24 bit rgb color model
      DirectColorModel dm = new DirectColorModel(24, 0xFF0000, 0x00FF00, 0x0000FF);
      
      //fill in the information for all the image source
      if(idat == null || idat.length < w*h)
      idat = new int[w*h]; //only 24 bits are used
      				
      System.out.println(b.length);
      int k = 0;
      for(int j=0; j<h; j++)
      {
      	for(int i=0; i<w; i++)
      	{ 
      	  try{
	        // Repacks the triplet for pixel k = j*w+i into 0xRRGGBB, matching the 24-bit masks of
	        // dm. If the buffer is shorter than the header claims, the failing offset is printed
	        // and that idat slot keeps its earlier value.
	        idat[k] =  ( ((0xFF&b[(i*3) +((j*3*w) )+h_offset ])<<16 ) |
        				( (0xFF&b[(i*3)+1 +((j*3*w) )+h_offset ])<<8) |
        				( (0xFF&b[(i*3)+2 +((j*3*w) )+h_offset]) ) );
      	  }catch (ArrayIndexOutOfBoundsException aioobe)
      	  { System.out.println("\b" + k + " " + i + " " + j + " || " +((i*3) + (j*3*w) + h_offset)); };
      	  k++;
      	}
      }
      //create memory image source	
     	MemoryImageSource ms = new MemoryImageSource(w,h, dm, idat, 0, w); 
      //turn off animation:
      ms.setAnimated(false);
 
      // datim is the inherited field that this method fills and returns.
      datim = app.createImage(ms);
   }
   else throw new IllegalFormatException("The data specified is not of type paint or not available");
   
   return datim;
   
  }

	
}
