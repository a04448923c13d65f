/*
 * Loads company records from Firmen.txt in Helpers.saveDir and collects the distinct Branche
 * values of such a list. GetListFirmen splits each line on '§', passes fields 0 to 7 and 9 to
 * Firma, reads field 8 as the member flag, and builds opening days from field 10 through
 * TimesHelper. The file named in field 1 is requested from Helpers only when no local copy exists.
 */
package BusinessLogic;

import com.belneVo.Classes.Firma;
import com.belneVo.Classes.Oeffnungszeit;
import com.belneVo.Classes.Tag;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FirmenHelpers {
	
	
	//******************************************************************
	/**
	 * Gibt alle Branchen der Firmen aus
	 *
	 *******************************************************************/
	public static List<String> GetBranchenFirma(List<Firma>  alleFirmen)
	{
		// Distinct values in first-seen order; contains scans the list, so duplicates never get in
		// and a null Branche is kept once.
		List<String> branchen = new ArrayList<String>(); 
		for (Firma firma : alleFirmen) {
			if(branchen.contains(firma.Branche) == false)
				branchen.add(firma.Branche);
		}
		return branchen;
	}
	
	
	
	
	//******************************************************************
	/**
	 * 
	 * Liest alle Firmen aus abgespeicherter Textdatei
	 *
	 *******************************************************************/
	public static List<Firma> GetListFirmen()
	{
		List<Firma> alleFirmen = new ArrayList<Firma>(); 
		
		String line;
		File f = new File(Helpers.saveDir,"Firmen.txt");
	
		BufferedReader in = null;
	    try {
	       in = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
	       while ((line = in.readLine()) != null) {
	         // Fewer than 11 fields throws an index exception caught by the outer catch, which
	         // stops reading; companies added before that line are kept.
	         String[] linesplitted = line.split("§");
	         Boolean mitglied = false;
	         // Only the exact text "true" marks a member.
	         if(linesplitted[8].equals("true"))
	        	 mitglied = true;	         
	    	 List<Tag> tage = TimesHelper.CreateTage(linesplitted[10].split(";"));
	    	 Oeffnungszeit o = new Oeffnungszeit(tage);
	         Firma temp = new Firma(linesplitted[0], linesplitted[1], linesplitted[2], linesplitted[3], linesplitted[4], linesplitted[5], linesplitted[6], linesplitted[7], linesplitted[9], o, mitglied);
	         alleFirmen.add(temp);
	         
	         // Unlike doctor loading, an existing local file is never compared with the server's
	         // size, so DownloadHttpFile is called only for missing files.
	         File tempF = new File(Helpers.saveDir.toString() + "/"+ linesplitted[1]);
		     if(!tempF.exists())
		     {
		         try {
		 			Helpers.DownloadHttpFile(linesplitted[1],false);
		 		} catch (Exception e) {
		 			e.printStackTrace();
		 		}
		     }
	       }
	       
	    } catch (Exception e) {
	       // A bad line or a missing file lands here, printing the message and returning what was
	       // read so far.
	       System.out.println(e.getMessage());
	    }
	    try {
	    	if(in != null)
	    		in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return alleFirmen;
	}

}
