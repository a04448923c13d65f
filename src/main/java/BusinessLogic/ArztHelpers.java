/*
 * Loads doctor records from Arzte.txt in Helpers.saveDir and collects the distinct Branche values
 * of such a list. GetListArzte splits each line on '§' and reads the fields by fixed position. It
 * turns field 10 into opening days through TimesHelper and asks Helpers to fetch the file named in
 * field 1. GetBranchenArzt then works on the list it returns.
 */
package BusinessLogic;

import com.belneVo.Classes.Arzt;
import com.belneVo.Classes.Oeffnungszeit;
import com.belneVo.Classes.Tag;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ArztHelpers {
	
	
	//******************************************************************
	/**
	 * 
	 * Gibt alle Branchen der Ärzte aus
	 *
	 *******************************************************************/
	public static List<String> GetBranchenArzt(List<Arzt> alleArzte)
	{
		// Keeps values in first-seen order; contains is a linear scan, so the work grows with the
		// square of the list size, and a null Branche is kept once like any other value.
		List<String> branchen = new ArrayList<String>(); 
		for (Arzt arzt : alleArzte) {
			if(branchen.contains(arzt.Branche) == false)
				branchen.add(arzt.Branche);
		}
		return branchen;
	}
	
	
	
	//******************************************************************
	/**
	 * 
	 * Liest alle Ärzte aus abgespeicherter Textdatei
	 *
	 *******************************************************************/
	public static List<Arzt> GetListArzte()
	{
		List<Arzt> alleArzte = new ArrayList<Arzt>(); 
		
		String line;
		// If the file is missing, opening it throws, the message is printed and an empty list is
		// returned.
		File f = new File(Helpers.saveDir,"Arzte.txt");
	
		BufferedReader in = null;
	    try {
	       in = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
	       while ((line = in.readLine()) != null) {
	         // A line with fewer than 11 fields throws an index exception that the outer catch
	         // takes, which ends reading; records already added stay in the list, and fields 4, 5
	         // and 9 are not used.
	         String[] linesplitted = line.split("§");
	         Boolean mitglied = false;
	         // Only the exact lowercase text "true" marks a member; anything else, including
	         // "True", leaves false.
	         if(linesplitted[8].equals("true"))
	        	 mitglied = true;	         
	         String[] offen = linesplitted[10].split(";");
	    	 List<Tag> tage = TimesHelper.CreateTage(offen);
	    	 Oeffnungszeit o = new Oeffnungszeit(tage);
	         Arzt temp = new Arzt(linesplitted[0], linesplitted[1], linesplitted[2], linesplitted[3], linesplitted[6], linesplitted[7], o, mitglied);
	         alleArzte.add(temp);
	         // A failed download is only logged so the remaining lines still load; with false, the
	         // file is fetched only when it is missing locally or its size differs from the
	         // server's.
	         try {
					Helpers.DownloadHttpFile(linesplitted[1],false);
				} catch (Exception e) {
					e.printStackTrace();
				}
	       }
	       
	    } catch (Exception e) {
	       System.out.println(e.getMessage());
	    }
	    // Closing sits after the try so the reader is closed both after a normal end and after a
	    // parse error.
	    try {
	    	if(in != null)
	    		in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return alleArzte;
	}
	
}
