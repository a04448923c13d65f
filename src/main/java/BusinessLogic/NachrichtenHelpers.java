/*
 * Reads the first line of Rss.txt in Helpers.saveDir, takes field 0 as the feed location and field
 * 2 as the encoding, and parses the feed with AndroidSaxFeedParser. Any failure, such as a missing
 * or empty file, too few fields or a parse error, is swallowed and an empty list is returned.
 */
package BusinessLogic;

import com.belneVo.RssHandling.AndroidSaxFeedParser;
import com.belneVo.RssHandling.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class NachrichtenHelpers {

	//******************************************************************
	/**
	 * 
	 * Liest die Nachrichten aus der abgespeicherten RSS Text Datei
	 *
	 *******************************************************************/
	public static List<Message> GetListNachrichten() {
		List<Message> alleNachrichten = new ArrayList<Message>();

		// java.io.File joins parent and child even with the leading slash, so this still resolves
		// inside saveDir.
		File f = new File(Helpers.saveDir, "/Rss.txt");
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
			String rssZeile = in.readLine();
			in.close();
			String[] rssStrings = rssZeile.split("§");
			String rssPath = rssStrings[0];
			// Field 1 of the line is not used.
			String rssEncoding = rssStrings[2];

			AndroidSaxFeedParser rssReader = new AndroidSaxFeedParser(rssPath);
			alleNachrichten = rssReader.parse(rssEncoding);
		} catch (Exception e) {
		}
		return alleNachrichten;
	}
}
