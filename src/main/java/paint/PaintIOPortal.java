/*
 * Connects the Paint applet to the inherited save and open storage and adds a thumbnail upload.
 * The constructor gives the superclass a database name, a user, a password and the table "paint"
 * right after super(app). doSave and doOpen pass straight through to the superclass.
 * createThumbnail sends the image bytes through sendcgi, which writes a raw HTTP/1.0 POST over a
 * socket to port 80 on localhost and returns the reply body as text, or null on any failure.
 */
package paint;

import java.applet.Applet;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import treehouse.THSIOPortal;

/**
  *  Subclass of THSIOPortal that allows the new function "createThumbnail"
  *  to take place within Paint
  */
  
public class PaintIOPortal extends THSIOPortal{
 
  public PaintIOPortal(Applet app)
  {
    super(app);
    super.setDB("thstudio");
    super.setDBUser("webuser");
    super.setDBPassword("<db-password>");
    super.setTable("paint");
  }

   public boolean doSave(byte[] b) 
   {
     if(super.doSave(b))
     {
       return true;
     }
    else 
      return false;
   }
   
   public byte[] doOpen(int id)
   {
   	return(super.doOpen(id));	
   }
   
   /**
    * Returns true only when the reply is non-null and starts with '*'. A failed connection (null)
    * or any other reply, including an empty body, gives false. The name parameter comes from the
    * inherited openCanvas value.
    */
   public boolean createThumbnail(byte b[])
   {
     String msg=sendcgi("thstnailtest.cgi",("name="+openCanvas), b);
     if (msg!=null)
     {
       System.out.println("msg is: ("+msg+")");
       //look for "*"
       if (msg.startsWith("*"))
       {
         System.out.println("successful -> started with a '*'");
         return true;
       }
       else
       {
         System.out.println(msg);
         return false;
       }
      }
      else return false;
     }
     
     
     /**
      * Socket, stream and write stages each catch their own exception, print a status, close the
      * socket and return null. This lets callers tell a failure (null) from an empty reply ("").
      * The script is prefixed with hostcgipath, the root path here, so the request target starts
      * with '/'.
      */
     public String sendcgi(String script, String querystr, byte[] data)
{   String receipt = "";
    String rdata       = "";
    String home       = "localhost";
    int           port       = 80;
    String  hostcgipath  = "/";

    script = hostcgipath + script;
    System.out.println("Query is: " + querystr + ", script is: " + script);
    System.out.println("Status: Connecting to " + home + " ...");

    Socket sock;
    try {
        sock = new Socket(home, port);
        System.out.println("Status: Opened.");
    } catch (Exception e) {
        rdata = e + " (socket: Host: " + home + "\tPort: " + port + ")";
        System.out.println("Error in instantiating socket.");
        System.out.println(rdata);
        return null;
    }

    OutputStream outp;
    InputStream  inp;
    try {
        System.out.println("Status: Opening socket i/o.");
        outp = sock.getOutputStream();
        inp = sock.getInputStream();
        System.out.println("Status: Opened.");
    } catch (Exception e) {
        rdata = e + " (getstream)";
        System.out.println("Error in opening sockets i/o.");
        System.out.println(rdata);
        try { sock.close(); } catch (IOException ee) { };
        return (null);
    }

    DataOutputStream dataout;
    DataInputStream datain;
    try {
        System.out.println("Status: Opening data i/o.");
        dataout = new DataOutputStream(outp);
        datain  = new DataInputStream(inp);
    } catch (Exception e) {
        rdata = e + " (Dstream)";
        System.out.println(rdata);
        try { sock.close(); } catch (IOException ee) { };
        return (null);
    }


    try {
        System.out.println("Status: Submitting data to server.");
        // request line: POST <path>?<qs> HTTP/1.0
        String submitstr = "POST " + script + "?" + querystr + " HTTP/1.0\r\n";
        // data must not be null: data.length is read inside the try, so a null array ends in the
        // catch below and the method returns null.
        int datalength = data.length;
        System.out.println("Writing out "+datalength+" bytes.");
        dataout.writeBytes(submitstr);
        String ctype = "application/octet-stream" ;
        dataout.writeBytes("Content-type: " + ctype + "\r\n");
        // The declared length covers the 4-byte int prefix written by writeInt plus the payload;
        // e.g. 1000 bytes of data give Content-length: 1004.
        dataout.writeBytes("Content-length: "+(datalength+4)+"\r\n");
        dataout.writeBytes("\r\n");
        //body: length prefix followed by the data
        dataout.writeInt(datalength);
        dataout.write(data, 0, datalength);
        dataout.writeBytes("\r\n");

        System.out.println("OK.");
        int bodyc = 0;
        boolean body = false;

        String s;
        System.out.println("Retrieving receipt ...");
        // Lines are kept only after two empty lines have been read. The empty line that brings
        // bodyc to 2 is itself skipped, because body is tested before it is set. Every later line,
        // empty or not, is appended with a newline.
        while ((s = datain.readLine()) != null) {
            if (body) receipt += s + "\n";
            if (s.equals("")) bodyc++;
            if (bodyc == 2) body = true;
        }
        System.out.println("Done.");
    } catch (Exception e) {
        rdata = e + " (write)";
        System.out.println("Error -- unable to submit.");
        System.out.println("Error. " + "Failure." + " " + rdata);
        try { sock.close(); } catch (IOException ee) { };
        return (null);
     } // try

    // Close errors are ignored because the receipt is already complete at this point.
    try       { dataout.close(); datain.close(); } 
    catch(IOException e) { }

    try       { sock.close(); } 
    catch(IOException e) { }

    return receipt;

 }//end of send
}
