/*
 * Reads the saved Aktion.txt in Helpers.saveDir into a list of Aktion objects, one per line, each
 * line holding three §-separated fields with the third parsed as an int.
 */
package BusinessLogic;

import com.belneVo.Classes.Aktion;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AktionenHelpers {
	
	
	//******************************************************************
	/**
	 * 
	 * Liest alle Aktionen aus abgespeicherter Textdatei
	 *
	 *******************************************************************/
	public static List<Aktion> GetListAktionen()
	{
		List<Aktion> alleAktionen = new ArrayList<Aktion>(); 
		
		String line;
		File f = new File(Helpers.saveDir,"Aktion.txt");
	
		BufferedReader in = null;
	    try {
	       in = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
	       while ((line = in.readLine()) != null) {
	         String[] linesplitted = line.split("§");
	         // A line such as a§b§7 gives Aktion("a", "b", 7); a line with fewer than three fields
	         // or a non-numeric third field throws, which ends the loop but keeps the entries read
	         // before it.
	         Aktion temp = new Aktion(linesplitted[0], linesplitted[1], Integer.parseInt(linesplitted[2]));
	         alleAktionen.add(temp);
	       }
	       
	    } catch (Exception e) {
	       // A missing file also lands here, so the caller gets an empty list rather than an
	       // exception.
	       System.out.println(e.getMessage());
	    }
	    // Closing sits in its own try so it still runs after a read failed part way.
	    try {
	    	if(in != null)
	    		in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return alleAktionen;
	}
}
