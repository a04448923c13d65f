package BusinessLogic;

import com.belneVo.Classes.Oeffnungszeit;
import com.belneVo.Classes.Tag;
import com.belneVo.Classes.Wirt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WirteHelpers {

	
	/**
	 * Reads one Wirt per line of Wirte.txt, with fields separated by "§". Field 8 "true" marks
	 * mitglied, and field 10 holds the 28 ";"-separated times for CreateTage, so each line needs
	 * at least 11 fields. A read error or a shorter line ends the loop and keeps the entries already read.
	 */
	public static List<Wirt> GetListWirten() {

		List<Wirt> alleWirten = new ArrayList<Wirt>();
		BufferedReader in = null;
		File f = new File(Helpers.saveDir, "Wirte.txt");
		String line = "";

		try {

			in = new BufferedReader(new InputStreamReader(new FileInputStream(
					f)));

			while ((line = in.readLine()) != null) {

				String[] linesplitted = line.split("§");
				
				Boolean mitglied = false; // Konvertieren in Datentypen
				if (linesplitted[8].equals("true"))
					mitglied = true; 
				
				List<Tag> tage = TimesHelper.CreateTage(linesplitted[10].split(";")); // Tage Erstellen
				Oeffnungszeit o = new Oeffnungszeit(tage); // Oeffnungszeiten Erstellen
				
				Wirt temp = new Wirt(linesplitted[0], linesplitted[1], linesplitted[2], linesplitted[3],
						linesplitted[4], linesplitted[5], linesplitted[6],
						linesplitted[7], linesplitted[9], o, mitglied); 
				
				alleWirten.add(temp); //Hinzufügen der Wirte
				
				// Downloads the file named in field 1 only when it is not yet in saveDir. A failed
				// download is printed and the Wirt stays in the list.
				if ((new File(Helpers.saveDir.toString() + "/" + linesplitted[1]).exists()) == false)
					try {
						Helpers.DownloadHttpFile(linesplitted[1], false); //Wirte auch Downloaden
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		
		try {
			if (in != null)
				in.close(); // Und am schluss close nicht vergessen 
			
		} catch (IOException e) {
			e.printStackTrace();
		}

		return alleWirten;
	}
}
