/*
 * Reads the saved Pics.txt in Helpers.saveDir into a list of PicsLinks objects, one per line, each
 * line holding three §-separated fields with the last turned into a flag.
 */
package BusinessLogic;

import com.belneVo.Classes.PicsLinks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PicsHelpers {
	
	
	//******************************************************************
	/**
	 * 
	 * Liest alle Bilder Links aus abgespeicherter Textdatei
	 *
	 *******************************************************************/
	public static List<PicsLinks> GetListPics()
	{
		List<PicsLinks> allePics = new ArrayList<PicsLinks>(); 
		
		String line;
		File f = new File(Helpers.saveDir,"Pics.txt");
	
		BufferedReader in = null;
	    try {
	       in = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
	       while ((line = in.readLine()) != null) {
	         String[] linesplitted = line.split("§");
	         Boolean foto = false;
	         // Only the exact text "true" sets the flag; "True", " true" or any other value leaves
	         // it false.
	         if(linesplitted[2].equals("true"))
	        	 foto = true;
	         // A line with fewer than three fields throws before this point and stops the loop,
	         // keeping the entries read earlier.
	         PicsLinks temp = new PicsLinks(linesplitted[0], linesplitted[1], foto);
	         allePics.add(temp);
	       }
	       
	    } catch (Exception e) {
	       // A missing file ends up here and the returned list is simply empty.
	       System.out.println(e.getMessage());
	    }
	    try {
	    	if(in != null)
	    		in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return allePics;
	}
}
