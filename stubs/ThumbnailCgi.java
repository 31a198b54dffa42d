/*
 * Stand-in for the thumbnail CGI script thstnailtest.cgi that paint.PaintIOPortal.createThumbnail
 * posts to on port 80 of localhost; the real script and its web server are not part of this
 * project. Start it with: java stubs/ThumbnailCgi.java <folder>
 *
 * It reads the posted body (a 4-byte big-endian length, then the paint data that
 * PaintImageRasterizer writes: 0xF0, width and height as two big-endian bytes each, then RGB
 * triplets row by row), writes the picture scaled to a longest side of 64 px as <name>.png into
 * the folder, and replies with its headers, the CGI's own header block and "*<file name>". Data
 * that is not paint data, or a request target that does not start with '/', gets an error text
 * without the '*'.
 */
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import javax.imageio.ImageIO;

public class ThumbnailCgi
{
	public static void main(String[] args) throws Exception
	{
		File folder = new File(args[0]);
		folder.mkdirs();
		ServerSocket server = new ServerSocket(80, 50, InetAddress.getByName("localhost"));
		System.out.println("Thumbnail CGI stand-in on port 80, writing into " + folder);
		while (true)
		{
			try (Socket sock = server.accept())
			{
				String reply = handle(new DataInputStream(sock.getInputStream()), folder);
				OutputStream out = sock.getOutputStream();
				out.write(("HTTP/1.0 200 OK\r\nServer: ThumbnailCgi\r\n\r\n"
					+ "Content-type: text/plain\r\n\r\n" + reply + "\r\n").getBytes("ISO-8859-1"));
				out.flush();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	// Reads one request and returns the text of the reply
	static String handle(DataInputStream in, File folder) throws Exception
	{
		String line = in.readLine();
		if (line == null)
			return "error: no request";
		// as a web server does, take only a request target that is a path from the root
		String[] request = line.split(" ");
		if (request.length < 2 || !request[1].startsWith("/"))
			return "error: bad request target";
		String name = "";
		int query = line.indexOf("name=");
		if (query >= 0)
			name = line.substring(query + 5).split("[ &]")[0];
		int contentLength = -1;
		while ((line = in.readLine()) != null && !line.equals(""))
		{
			if (line.toLowerCase().startsWith("content-length:"))
				contentLength = Integer.parseInt(line.substring(15).trim());
		}
		if (contentLength < 9)
			return "error: no paint data posted";
		int length = in.readInt();
		byte[] b = new byte[Math.min(length, contentLength - 4)];
		in.readFully(b);
		if (b.length < 5 || b[0] != (byte)0xF0)
			return "error: the data is not of type paint";
		int w = ((b[1] & 0xFF) << 8) | (b[2] & 0xFF);
		int h = ((b[3] & 0xFF) << 8) | (b[4] & 0xFF);
		if (w < 1 || h < 1 || b.length < 5 + w * h * 3)
			return "error: the paint data is shorter than its size";

		BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int j = 0; j < h; j++)
			for (int i = 0; i < w; i++)
			{
				int k = 5 + (j * w + i) * 3;
				picture.setRGB(i, j, ((b[k] & 0xFF) << 16) | ((b[k + 1] & 0xFF) << 8) | (b[k + 2] & 0xFF));
			}
		double scale = 64.0 / Math.max(w, h);
		int tw = Math.max(1, (int)Math.round(w * scale));
		int th = Math.max(1, (int)Math.round(h * scale));
		BufferedImage thumbnail = new BufferedImage(tw, th, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = thumbnail.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(picture, 0, 0, tw, th, null);
		g.dispose();

		// only letters, digits, '-' and '_' of the name make the file name
		String fileName = name.replaceAll("[^A-Za-z0-9_-]", "") + ".png";
		ImageIO.write(thumbnail, "png", new File(folder, fileName));
		System.out.println("Wrote " + fileName + " (" + tw + "x" + th + ")");
		return "*" + fileName;
	}
}
