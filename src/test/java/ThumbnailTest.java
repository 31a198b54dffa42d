/*
 * Saves a canvas flooded with palette red, then reads back the PNG thumbnail that the port-80
 * server wrote as thumbnails/<id>.png.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

// Needs MariaDB and the thumbnail CGI stand-in running on port 80: java stubs/ThumbnailCgi.java thumbnails
class ThumbnailTest
{
	@Test
	void fileSaveMakesAThumbnailOfTheDrawing() throws Exception
	{
		int artist = StartedApplet.artist("thumbnail" + System.nanoTime(), 1);
		StartedApplet a = new StartedApplet(artist, -1);
		a.pickColour(true, 1, 0);
		a.tool(StartedApplet.FILL);
		a.draw(5, 5);
		a.menu(0, 0);
		Object id = StartedApplet.row("SELECT ID FROM paint WHERE ARTISTID=?", artist)[0];
		BufferedImage thumbnail = ImageIO.read(new File("thumbnails", id + ".png"));
		// Scaling 300 by 220 to a longest side of 64 gives 64 by 220 * 64 / 300 = 46.9, rounded to
		// 47.
		assertEquals(64, thumbnail.getWidth());
		assertEquals(47, thumbnail.getHeight());
		assertEquals(0xF20000, thumbnail.getRGB(32, 23) & 0xFFFFFF);
	}
}
