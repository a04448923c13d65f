/*
 * Reads events from Events.txt in Helpers.saveDir, one '§'-separated record per line, and keeps
 * only those not earlier than TimesHelper.currentCalendar. Field 4 holds the date as
 * day,month,year and field 1 the time as hour:minute. Fields 0, 2 and 3 go unchanged into
 * Veranstaltung.
 */
package BusinessLogic;

import com.belneVo.Classes.Veranstaltung;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class EventHelpers {
	
	
	//******************************************************************
	/**
	 * 
	 * Liest alle Veranstaltungen aus abgespeicherter Textdatei
	 *
	 *******************************************************************/
	public static List<Veranstaltung> GetListEvents()
	{
		List<Veranstaltung> alleEvents = new ArrayList<Veranstaltung>(); 
		
		String line;
		File f = new File(Helpers.saveDir,"Events.txt");
	
		BufferedReader in = null;
	    try {
	       in = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
	       while ((line = in.readLine()) != null) {
	         String[] linesplitted = line.split("§");	         
	         String[] datum = linesplitted[4].split(",");
	         String[] uhrzeit = linesplitted[1].split(":");
	         int month= 0;
	         // Turns the 1-based month from the file into Calendar's 0-based month, e.g.
	         // "5,12,<year>" gives 11; a value outside 1 to 12 leaves month at 0, which is
	         // January.
	         switch(Integer.parseInt(datum[1])){
	         case  1: month = 0; break;
	         case  2: month = 1; break;
	         case  3: month = 2; break;
	         case  4: month = 3; break;
	         case  5: month = 4; break;
	         case  6: month = 5; break;
	         case  7: month = 6; break;
	         case  8: month = 7; break;
	         case  9: month = 8; break;
	         case 10: month = 9; break;
	         case 11: month = 10; break;
	         case 12: month = 11; break;
	          }	         
	         // GregorianCalendar is lenient by default, so an out-of-range day or hour rolls into
	         // the next unit instead of failing; a non-numeric part throws NumberFormatException,
	         // caught below.
	         Calendar tag = new GregorianCalendar(Integer.parseInt(datum[2]), month, Integer.parseInt(datum[0]), Integer.parseInt(uhrzeit[0]), Integer.parseInt(uhrzeit[1]));
	         
	         // The millisecond difference is zero or negative when the event starts at or after
	         // the current moment, so an event starting exactly now is kept and past ones are
	         // dropped.
	         if(TimesHelper.currentCalendar.getTime().getTime() - tag.getTime().getTime() <= 0){
	        	 Veranstaltung temp = new Veranstaltung(linesplitted[0], tag , linesplitted[2], linesplitted[3]);
	        	 alleEvents.add(temp);
	         }
	       }
	       
	    } catch (Exception e) {
	       // Any malformed line ends the loop here; events read up to that point are still
	       // returned.
	       System.out.println(e.getMessage());
	    }
	    try {
	    	if(in != null)
	    		in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return alleEvents;
	}
}
