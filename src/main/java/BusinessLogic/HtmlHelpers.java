/*
 * Builds HTML pages as strings: a ticker page showing the first "text" element of a remote XML
 * feed, and a detail page for a Firma or a Wirt. Both WriteHtml overloads gather name, info text,
 * local logo path and seven weekday strings and hand them to WriteHtmlCode. They then write the
 * result to temp.html in Helpers.saveDir and return that path. Because both use the same file,
 * each call overwrites the page written before.
 */
package BusinessLogic;

import android.text.TextUtils;

import com.belneVo.Classes.Firma;
import com.belneVo.Classes.Wirt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class HtmlHelpers {
	
	/**
	 * A page is always returned; if anything in the feed step fails, only the empty black frame is
	 * sent back.
	 */
	public static String WriteTickerHtml()
	{
		String html = "";
		html += "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>";
		html += "<html xmlns='http://www.w3.org/1999/xhtml'><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' />";
		html += "<title>Titel</title></head>";
		html += "<body topmargin='2' leftmargin='2' rightmargin='2' bgcolor='#000000'>";
		html += "<div align='center'><font face='Helvetica' color='#FFFFFF'>";
		
		
		// ***************************************************************+
		// * Twitter Ticker
		// ****************************************************************
		try {
			// No timeouts are set on this connection, so its waits follow the platform defaults.
			URL mUrl = new URL(Helpers.httpTwitterURL);
			HttpURLConnection urlConnection = (HttpURLConnection) mUrl
					.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoInput(true);
			urlConnection.connect();

			InputStream input = urlConnection.getInputStream();
			DocumentBuilderFactory docFactory = DocumentBuilderFactory
					.newInstance();
			// Keine Entitäten aus dem geladenen Dokument auflösen
			docFactory.setExpandEntityReferences(false);
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			Document xdoc = docBuilder.parse(input);
			input.close();
			urlConnection.disconnect();
			// getElementsByTagName searches all descendants in document order; with no "text"
			// element, item(0) is null and the resulting exception is caught below, so the ticker
			// is left out.
			NodeList items = xdoc.getDocumentElement().getElementsByTagName(
					"text");

			// Takes the text of the first child node of the first match; htmlEncode escapes markup
			// characters so feed text shows as text, not as tags.
			html += "<marquee scrollamount='2' scrolldelay='5'><b>"+ TextUtils.htmlEncode(items.item(0).getFirstChild().getTextContent()) + "</b></marquee>";
		} catch (Exception ex) {
			// Network, parse and missing-element errors all end here, leaving the HTML without the
			// marquee.
			System.out.println(ex.getMessage());
		}
		
		//  Ende Twitter Ticker
		
		html += "</font>";
		html += "</div></body></html>";
		return html;
		
	}

	
	//******************************************************************
	/**
	 * 
	 * Schreibt Html Code in temporäre Datei
	 *
	 *******************************************************************/
	public static String WriteHtml(Firma selFirma)
	{
		// Fixed file name, so only the most recent page exists at any time.
		String outputfile = Helpers.saveDir+"/temp.html";
		
		String name = selFirma.Name;
		String infotext = selFirma.InfoText;
		
		// The result needs at least seven entries, Monday first; fewer throws an index exception
		// that nothing here catches.
		String[] offen = TimesHelper.ParseFirmaOeffnungszeiten(selFirma.Oeffnungszeiten);
		String montag = offen[0];
		String dienstag = offen[1];
		String mittwoch = offen[2];
		String donnerstag = offen[3];
		String freitag = offen[4];
		String samstag = offen[5];
		String sonntag = offen[6]; 
		
		// For non-members the hours are replaced by a phone-appointment request spread over the
		// Tuesday to Friday rows, one phrase per row, with Monday, Saturday and Sunday left blank.
		if(!selFirma.Mitglied)
        {
			montag = "";
			dienstag = "Wir bitten";
			mittwoch = "um eine";
			donnerstag = "telefonische";
			freitag = "Terminvereinbarung!";
			samstag = "";
			sonntag = "";
        }
		
		// Points at local storage, so the logo appears only if that file was stored in saveDir
		// beforehand.
		String imgsrc = Helpers.saveDir+"/"+ selFirma.Logo;
		
		// false selects the 300 by 80 logo size.
		String htmlcode = WriteHtmlCode(false, name, imgsrc, infotext, montag, dienstag, mittwoch, donnerstag, freitag, samstag,sonntag);
		
		try {
		       // A write error is only printed, and the path is returned anyway, so the caller may
		       // get a file still holding the previous page.
		       OutputStream output = new FileOutputStream(outputfile);
		       PrintStream ps = new PrintStream(output);
		       ps.print(htmlcode);
		       ps.flush();
		       ps.close();
		       output.flush();
		       output.close();
		     } catch (IOException e) {
		        System.out.println(e.getMessage());
		     }
		return outputfile;
	}
	
	//******************************************************************
	/**
	 * 
	 * Schreibt Html Code in temporäre Datei
	 *
	 *******************************************************************/
	public static String WriteHtml(Wirt selWirt)
	{
		String outputfile = Helpers.saveDir+"/temp.html";
		
		String name = selWirt.Name;
		String infotext = selWirt.InfoText;
		
		// Same flow as the Firma overload but with ParseOeffnungszeiten; it also needs seven
		// entries starting with Monday.
		String[] offen = TimesHelper.ParseOeffnungszeiten(selWirt.Oeffnungszeiten);
		String montag = offen[0];
		String dienstag = offen[1];
		String mittwoch = offen[2];
		String donnerstag = offen[3];
		String freitag = offen[4];
		String samstag = offen[5];
		String sonntag = offen[6]; 
		
		if(!selWirt.Mitglied)
        {
			montag = "";
			dienstag = "Wir bitten";
			mittwoch = "um eine";
			donnerstag = "telefonische";
			freitag = "Terminvereinbarung!";
			samstag = "";
			sonntag = "";
        }
		
		String imgsrc = Helpers.saveDir+"/"+ selWirt.Logo;
		
		String htmlcode = WriteHtmlCode(false, name, imgsrc, infotext, montag, dienstag, mittwoch, donnerstag, freitag, samstag,sonntag);
		
		try {
		       OutputStream output = new FileOutputStream(outputfile);
		       PrintStream ps = new PrintStream(output);
		       ps.print(htmlcode);
		       ps.flush();
		       ps.close();
		       output.flush();
		       output.close();
		     } catch (IOException e) {
		        System.out.println(e.getMessage());
		     }
		return outputfile;
	}
	
	
	
	//******************************************************************
	/**
	 * 
	 * Basis Html Code zur Ausgabe
	 *
	 *******************************************************************/
	private static String WriteHtmlCode(Boolean arzt, String name, String imgsrc, String infotext, String montag, String dienstag, String mittwoch, String donnerstag, String freitag, String samstag, String sonntag)
	{
		// Name, info text and weekday strings are inserted as given, so any markup in them is
		// rendered as HTML.
		String html = "";
		html += "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>";
		html += "<html xmlns='http://www.w3.org/1999/xhtml'><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' />";
		html += "<title>Titel</title></head><body topmargin='20'><div align='center'><p><font face ='Helvetica' size='6'>";
		html += name;
		html += "</font></p>";
		html += "<img name='imgname' src='";
		html += imgsrc;
		// The flag only picks the image size: false gives 300 by 80, true 100 wide at full height;
		// both callers here pass false.
		if(!arzt)
			html += "' width='300' height='80' alt='' />";
		else
			html += "' width='100' height='100%' alt='' />";
		html += "<br /><br />";
		html += "<p><font face='Helvetica'>";
		html += infotext;
		html += "</p><br />";
	  	// Each weekday row is followed by a spacer row, and a last empty row closes the table.
	  	html += "<table width='100%' border='0'><tr><th width='40%' scope='row'>Montag:</th><td width='20%'/><td width='40%'>";
	  	html += montag;
	  	html += "</td></tr><tr><td>&nbsp;</td></tr><tr><th scope='row'>Dienstag:</th><td/><td>";
	  	html += dienstag;
	  	html += "</td></tr><tr><td>&nbsp;</td></tr><tr><th scope='row'>Mittwoch:</th><td/><td>";
	  	html += mittwoch;
	  	html += "</td></tr><tr><td>&nbsp;</td></tr><tr><th scope='row'>Donnerstag:</th><td/><td>";
	  	html += donnerstag;
	  	html += "</td></tr><tr><td>&nbsp;</td></tr><tr><th scope='row'>Freitag:</th><td/><td>";
	  	html += freitag;
	  	html += "</td></tr><tr><td>&nbsp;</td></tr><tr><th scope='row'>Samstag:</th><td/><td>";
	  	html += samstag;
	  	html += "</td></tr><tr><td>&nbsp;</td></tr><tr><th scope='row'>Sonntag:</th><td/><td>";
	  	html += sonntag;
	  	html += "</td></tr><tr><td>&nbsp;</td></tr><tr><th scope='row'>&nbsp;</th><td/><td>";
	  	html += "</td></tr></table></font>";
		html += "</div></body></html>";
		return html;
	}

}
