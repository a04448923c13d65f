/*
 * Static helpers that turn opening-hour data into display text and check whether a place is open
 * right now. CreateTage builds the seven Tag entries from a flat string array. The three Parse
 * methods render one text entry per Tag and differ only in the label used for closed days.
 * CheckOeffnungszeiten compares the current time with the "HH:mm" ranges stored on today's Tag.
 * The month and weekday name lookups map Calendar field values to German names.
 */
package BusinessLogic;

import com.belneVo.Classes.Oeffnungszeit;
import com.belneVo.Classes.Tag;
import com.belneVo.Classes.Veranstaltung;
import com.belneVo.Classes.Wochentage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimesHelper {

	
	/**
	 * Shared static calendar; CheckOeffnungszeiten replaces it with a fresh instance on every
	 * call, so it holds the time of the latest check.
	 */
	public static Calendar currentCalendar = new GregorianCalendar();
	
	/**
	 * Collects each distinct value of Event.Tag.get(Calendar.MONTH) once, in first-seen order. An
	 * empty event list gives an empty list.
	 */
	public static List<Integer> GetMonate(List<Veranstaltung> alleEvents){
		
		List<Integer> Monate = new ArrayList<Integer>();
		
		for(Veranstaltung Event:alleEvents){
			
			if(Monate.contains(Event.Tag.get(Calendar.MONTH)) != true){
				
				Monate.add(Event.Tag.get(Calendar.MONTH));
			}
		}
		return Monate;
	}
	
	/**
	 * Needs at least 28 entries, four consecutive ones per weekday from Montag to Sonntag, passed
	 * in that order to the Tag constructor; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public static List<Tag> CreateTage(String[] offen){
		
		List<Tag> Tage = new ArrayList<Tag>();
		Tage.add( new Tag(Wochentage.Montag, offen[0] ,offen[1],offen[2],offen[3]));
		Tage.add( new Tag(Wochentage.Dienstag, offen[4] ,offen[5],offen[6],offen[7]));
		Tage.add( new Tag(Wochentage.Mittwoch, offen[8] ,offen[9],offen[10],offen[11]));
		Tage.add( new Tag(Wochentage.Donnerstag, offen[12] ,offen[13],offen[14],offen[15]));
		Tage.add( new Tag(Wochentage.Freitag, offen[16] ,offen[17],offen[18],offen[19]));
		Tage.add( new Tag(Wochentage.Samstag, offen[20] ,offen[21],offen[22],offen[23]));
		Tage.add( new Tag(Wochentage.Sonntag, offen[24] ,offen[25],offen[26],offen[27]));
		
		return Tage;
	}
	
	/**
	 * A Start of "-1" marks a day without hours. If Start equals Start2 only the first range is
	 * printed, otherwise both, e.g. "08:00","12:00","14:00","18:00" gives "08:00-12:00,
	 * 14:00-18:00".
	 */
	public static String[] ParseOeffnungszeitenArzt(Oeffnungszeit zeit){
		String temp = "";
		for(Tag tag:zeit.Tage){
			if(tag.Start.equals("-1")) {
				temp += "Keine Ordination;";
				continue;
			}
			
			if(tag.Start.equals( tag.Start2))
				temp += tag.Start + "-" + tag.Ende + ";";
			
			if(!tag.Start.equals( tag.Start2))
				temp += tag.Start + "-" + tag.Ende + ", " + tag.Start2 +"-"+ tag.Ende2+";";
		}
		// Splitting on ";" yields one entry per Tag in list order.
		String [] liste = temp.split(";");
		return liste;
	}
	
	/**
	 * Same rendering as ParseOeffnungszeitenArzt, except that closed days read "Ruhetag".
	 */
	public static String[] ParseOeffnungszeiten(Oeffnungszeit zeit){
		String temp = "";
		for(Tag tag:zeit.Tage){
			if(tag.Start.equals("-1")) {
				temp += "Ruhetag;";
				continue;
			}
			
			if(tag.Start.equals( tag.Start2))
				temp += tag.Start + "-" + tag.Ende + ";";
			
			if(!tag.Start.equals( tag.Start2))
				temp += tag.Start + "-" + tag.Ende + ", " + tag.Start2 +"-"+ tag.Ende2+";";
		}
		String [] liste = temp.split(";");
		return liste;
	}
	
	/**
	 * Same rendering again, with closed days shown as "Geschlossen".
	 */
	public static String[] ParseFirmaOeffnungszeiten(Oeffnungszeit zeit){
		String temp = "";
		for(Tag tag:zeit.Tage){
			if(tag.Start.equals("-1")) {
				temp += "Geschlossen;";
				continue;
			}
			
			if(tag.Start.equals( tag.Start2))
				temp += tag.Start + "-" + tag.Ende + ";";
			
			if(!tag.Start.equals( tag.Start2))
				temp += tag.Start + "-" + tag.Ende + ", " + tag.Start2 +"-"+ tag.Ende2+";";
		}
		String [] liste = temp.split(";");
		return liste;
	}
	
	/**
	 * Takes a zero-based Calendar.MONTH value, so 0 is Jänner and 11 Dezember; any other value
	 * returns "".
	 */
	public static String GetMonthNameforInt(int monat){
		
		String month = "";
		switch(monat){
		
		case(0):
			month="Jänner";
			break;
		case(1):
			month="Februar";
			break;
		case(2):
			month="März";
			break;
		case(3):
			month="April";
			break;
		case(4):
			month="Mai";
			break;
		case(5):
			month="Juni";
			break;
		case(6):
			month="Juli";
			break;
		case(7):
			month="August";
			break;
		case(8):
			month="September";
			break;
		case(9):
			month="Oktober";
			break;
		case(10):
			month="November";
			break;
		case(11):
			month="Dezember";
			break;
		}
		
		return month;
	}
	
	/**
	 * Maps Calendar.DAY_OF_WEEK (1 = Sunday through 7 = Saturday) to names that must equal the
	 * Wochentage enum names compared in CheckOeffnungszeiten; other values give "".
	 */
	private static String GetStringForIntDay(int day){
		
		String currentday = "";
		switch(day){
		
		case(1):
			currentday = "Sonntag";
			break;
		case(2):
			currentday = "Montag";
			break;
		case(3):
			currentday = "Dienstag";
			break;
		case(4):
			currentday = "Mittwoch";
			break;
		case(5):
			currentday = "Donnerstag";
			break;
		case(6):
			currentday = "Freitag";
			break;
		case(7):
			currentday = "Samstag";
			break;
		}
		return currentday;
	}
	
	public static Boolean CheckOeffnungszeiten(Oeffnungszeit zeit){
		
		// Refreshed on each call so the check uses the current moment instead of the time the
		// class was loaded.
		currentCalendar = new GregorianCalendar();
		
		Boolean offen = false;
		
		String currentday = GetStringForIntDay(currentCalendar.get(Calendar.DAY_OF_WEEK));
		Integer currentMinute = currentCalendar.get(Calendar.MINUTE);
		Integer currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
		
		for(Tag tag:zeit.Tage){
			
			// Only the Tag whose enum name matches today's German name is evaluated.
			if(!tag.Wochentag.name().equals( currentday))
				continue; //Nur für jeweiligen Tag evaluieren
			
			if(tag.Start.equals("-1"))
				break; // geschlossen ganzer Tag
			
			// Times must be "HH:mm": hours come from characters 0-1 and minutes from 3-4,
			// otherwise parseInt or substring throws.
			Integer anfang1stunde = Integer.parseInt( tag.Start.substring(0, 2)); //Stunde
			Integer anfang2stunde = Integer.parseInt( tag.Start2.substring(0, 2)); //Stunde
			Integer ende1stunde = Integer.parseInt( tag.Ende.substring(0,2));//Stunde
			Integer ende2stunde = Integer.parseInt( tag.Ende2.substring(0,2));//Stunde
			
			Integer anfang1min = Integer.parseInt( tag.Start.substring(3, 5)); //Minute
			Integer anfang2min = Integer.parseInt( tag.Start2.substring(3, 5)); //Minute
			Integer ende1min = Integer.parseInt( tag.Ende.substring(3, 5));//Minute
			Integer ende2min = Integer.parseInt( tag.Ende2.substring(3, 5));//Minute
			
			// All bounds and "now" are built on today's date with seconds zeroed, so only hour and
			// minute are compared.
			Calendar anfang1  = new GregorianCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), anfang1stunde, anfang1min);
			Calendar anfang2  = new GregorianCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), anfang2stunde, anfang2min);
			Calendar ende1  = new GregorianCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), ende1stunde, ende1min);
			Calendar ende2  = new GregorianCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), ende2stunde, ende2min);
			Calendar now = new GregorianCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), currentHour, currentMinute);

			long currentTime = now.getTime().getTime();
			long anfang1Time = anfang1.getTime().getTime();
			long anfang2Time = anfang2.getTime().getTime();
			long ende1Time  = ende1.getTime().getTime();
			long ende2Time = ende2.getTime().getTime();
			
			// Ranges are half-open, e.g. with 08:00-12:00 and 14:00-18:00 the time 11:59 is open
			// but 12:00 and 12:30 are closed.
			if(currentTime >= anfang1Time  && currentTime < ende1Time )
				offen = true;
			
			if(currentTime >= anfang2Time && currentTime < ende2Time )
				offen = true;
			
			// An Ende2 hour below 5 is taken as ending after midnight; 86400000 ms is one day, so
			// these tests widen the second range by three days on either side.
			if(ende2stunde < 5){ //Ende nach Mitternacht
				
				if(currentTime > anfang2Time && currentTime < (ende2Time + 86400000 * 3))
					offen = true;
				
				if((currentTime + 86400000 * 3) > anfang2Time && currentTime < ende2Time)
					offen = true;
			}	
		}
		return offen;
	}
}
