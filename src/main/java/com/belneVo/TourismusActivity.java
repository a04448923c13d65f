/*
 * Shows a fixed list of twelve tourism entries and acts on a tap according to the row's position.
 * Five rows start detail activities, two open a WebViewActivity with a fixed link, and five
 * download a PDF on a worker thread and hand it to an external viewer. onCreate builds the rows
 * with CreateListView and binds them through InfoArrayAdapter, and the click listener's switch
 * depends on that same row order. The PDF rows share the dialog field, which ShowPDF or
 * ShowAcrobatReaderError dismiss once the viewer has launched or has failed to launch.
 */
package com.belneVo;

import BusinessLogic.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belneVo.ArrayAdapters.InfoArrayAdapter;
import com.belneVo.Classes.InfoListenEintrag;
import com.belneVo.Tourismus.FischenActivity;
import com.belneVo.Tourismus.FluessigActivity;
import com.belneVo.Tourismus.FreilichtmuseumActivity;
import com.belneVo.Tourismus.KirchenActivity;
import com.belneVo.Tourismus.OchzethausActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TourismusActivity extends Activity {

	/**
	 * Shared by all PDF rows and replaced on each such click. It is dismissed after the viewer
	 * has started, when the install hint is shown or when the download fails.
	 */
	public ProgressDialog dialog;
	/**
	 * Reused by every detail-activity case, so it holds only the most recent intent. Nothing else
	 * in this class reads it.
	 */
	public Intent detailIntent;
	/**
	 * Passed as the "Link" extra by case 1. WebViewActivity treats links without "temp.html" as
	 * plain pages and hides its extra buttons for them.
	 */
	private String wegweiserlink = "http://maps.innviertel-hausruck.at/";
	public ListView listViewTourismus;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tourismusmainview);	
		
		
		listViewTourismus = (ListView) findViewById(R.id.listViewTourismus);
		
		// Einträge der Liste erstellen
		List<InfoListenEintrag> infolisteneintrag = CreateListView();		
		// Liste erstellen
	    InfoArrayAdapter adapter = new InfoArrayAdapter(this,R.layout.twolineitem,infolisteneintrag);
	    
	    //ListView informieren;
	    listViewTourismus.setAdapter(adapter);		
	    
	 // ClickListener für listViewTourismus
		listViewTourismus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Positions are indexes into the list from CreateListView: 0 is "Therme Geinberg"
				// and 11 is "Tourismusverband Innviertel". Reordering or inserting rows there
				// shifts every case here, and a position outside 0..11 matches no case.
				switch (position) {
				case 0:				// Therme Geinberg
					// Each PDF tap replaces the field, so later dismiss calls reach only the
					// newest dialog. It has an empty title and is indeterminate, which is the true
					// argument.
					dialog = ProgressDialog.show(TourismusActivity.this, "",
					                "Es wird geladen. Bitte Warten ...", true);
					
					// The download runs off the UI thread so the click returns at once. The
					// progress dialog stays up until ShowPDF, ShowAcrobatReaderError or
					// ShowDownloadError dismisses it.
					new Thread(new Runnable() {
						public void run() {
							//Lange Aktion
							try
							{
								// f is built from Helpers.saveDir plus the same relative path
								// given to the download, so the viewer is pointed at that path
								// once the download call returns without throwing.
								File f = new File(Helpers.saveDir+ "/Aktionen/Hotel_Image.pdf");
								Helpers.DownloadHttpFile("/Aktionen/Hotel_Image.pdf", false);
								try
								{
									// ShowPDF has its own try, so a failure to start the viewer
									// shows the reader hint. A throw from the download skips
									// ShowPDF and reaches the outer catch instead.
									ShowPDF(f);
								}
								catch(Exception ex)
								{
									ShowAcrobatReaderError();		
								}
							}
							
							catch(Exception ex)
							{
								Helpers.ShowDownloadError(TourismusActivity.this, dialog);
							}
						}
					}).start();									
                break;
                
                case 1:				// Ausflug / Urlaubswegweiser
					// Link rows pass only the "Link" extra, so the web screen shows the plain
					// layout with its buttons hidden.
					Intent intent = new Intent(TourismusActivity.this, WebViewActivity.class);
					intent.putExtra("Link", wegweiserlink);
					startActivity(intent);                	
                break;
                
                case 2:				// Bewegungsarena - Wanderwege
                	
                	dialog = ProgressDialog.show(TourismusActivity.this, "",
  					      "Es wird geladen. Bitte Warten ...", true);
                	
						new Thread(new Runnable() {
							public void run() {
								//Lange Aktion
								try
								{
									// Same download-then-view sequence as case 0; only the
									// relative path differs between the PDF cases.
									File f = new File(Helpers.saveDir+ "/Aktionen/bewegung.pdf");
									Helpers.DownloadHttpFile("/Aktionen/bewegung.pdf", false);
									try
									{
										ShowPDF(f);
									}
									catch(Exception ex)
									{
										ShowAcrobatReaderError();		
									}
								}
								
								catch(Exception ex)
								{
									Helpers.ShowDownloadError(TourismusActivity.this, dialog);
								}
							}
						}).start();
                break;
                
                case 3:				// Fischen
                	// Detail rows start their activity with no extras.
                	detailIntent = new Intent(TourismusActivity.this, FischenActivity.class);
    				startActivity(detailIntent);                	
                break;
                
                case 4:				// Altheimer Genusstour
                	detailIntent = new Intent(TourismusActivity.this, FluessigActivity.class);
    				startActivity(detailIntent);                	
                break;
                
                case 5:				// Freibad
                	dialog = ProgressDialog.show(TourismusActivity.this, "",
      					      "Es wird geladen. Bitte Warten ...", true);
						new Thread(new Runnable() {
							public void run() {
								//Lange Aktion
								try
								{
									// The file name, not the row title, decides which PDF opens.
									File f = new File(Helpers.saveDir+ "/Aktionen/freibad.pdf");
									Helpers.DownloadHttpFile("/Aktionen/freibad.pdf", false);
									try
									{
										ShowPDF(f);
									}
									catch(Exception ex)
									{
										ShowAcrobatReaderError();		
									}
								}
								
								catch(Exception ex)
								{
									Helpers.ShowDownloadError(TourismusActivity.this, dialog);
								}
							}
						}).start();
                break;
                
                case 6:				// Freilichtmuseum
                	detailIntent = new Intent(TourismusActivity.this, FreilichtmuseumActivity.class);
    				startActivity(detailIntent);
                break;
                
                case 7:				// Kirchen
                	detailIntent = new Intent(TourismusActivity.this, KirchenActivity.class);
    				startActivity(detailIntent);                	
                break;
                
                case 8:				// Ochzethaus
                	detailIntent = new Intent(TourismusActivity.this, OchzethausActivity.class);
    				startActivity(detailIntent);                	
                break;
                
                case 9:				// Radwege
                	dialog = ProgressDialog.show(TourismusActivity.this, "",
      					      "Es wird geladen. Bitte Warten ...", true);
						new Thread(new Runnable() {
							public void run() {
								//Lange Aktion
								try
								{
									// Position 9 is the "Radwege" row in CreateListView, and it
									// opens whatever file is stored under this path.
									File f = new File(Helpers.saveDir+ "/Aktionen/roemer.pdf");
									Helpers.DownloadHttpFile("/Aktionen/roemer.pdf", false);
									try
									{
										ShowPDF(f);
									}
									catch(Exception ex)
									{
										ShowAcrobatReaderError();		
									}
								}
								
								catch(Exception ex)
								{
									Helpers.ShowDownloadError(TourismusActivity.this, dialog);
								}
							}
						}).start();
                break;
                
                case 10:			// Bier Tafel
                	dialog = ProgressDialog.show(TourismusActivity.this, "",
      					      "Es wird geladen. Bitte Warten ...", true);
						new Thread(new Runnable() {
							public void run() {
								//Lange Aktion
								try
								{
									// Position 10 is the "Bierregion Innviertel" row, whatever the
									// case label says.
									File f = new File(Helpers.saveDir+ "/Aktionen/bierland.pdf");
									Helpers.DownloadHttpFile("/Aktionen/bierland.pdf", false);
									try
									{
										ShowPDF(f);
									}
									catch(Exception ex)
									{
										ShowAcrobatReaderError();		
									}
								}
								
								catch(Exception ex)
								{
									Helpers.ShowDownloadError(TourismusActivity.this, dialog);
								}
							}
						}).start();
                break;
                
                case 11:				// Tourismus Verband
					Intent tourintent = new Intent(TourismusActivity.this, WebViewActivity.class);
					// Unlike case 1, the link is given as a literal here rather than through a
					// field.
					tourintent.putExtra("Link", "http://www.innviertel-tourismus.at");
					startActivity(tourintent);
                break;
				}
			}
		});
		
	}
	
	/**
	 * Builds the rows in display order, and each entry carries only a title. Any change to the
	 * order must be mirrored in the switch in onCreate.
	 */
	private List<InfoListenEintrag> CreateListView()
	{
		List<InfoListenEintrag> infolisteneintrag = new ArrayList<InfoListenEintrag>();
		//Tourismus
		infolisteneintrag.add(new InfoListenEintrag("Therme Geinberg"));
		infolisteneintrag.add(new InfoListenEintrag("Ausflugs- und Urlaubswegweiser"));
		infolisteneintrag.add(new InfoListenEintrag("Bewegungsarena - Wanderwege"));
		infolisteneintrag.add(new InfoListenEintrag("Fischen"));
		infolisteneintrag.add(new InfoListenEintrag("Altheimer Genusstour"));
		infolisteneintrag.add(new InfoListenEintrag("Freibad"));
		infolisteneintrag.add(new InfoListenEintrag("Freilichtmuseum"));
		infolisteneintrag.add(new InfoListenEintrag("Kirchen"));
		infolisteneintrag.add(new InfoListenEintrag("Ochzethaus"));
		infolisteneintrag.add(new InfoListenEintrag("Radwege"));
		infolisteneintrag.add(new InfoListenEintrag("Bierregion Innviertel"));
		infolisteneintrag.add(new InfoListenEintrag("Tourismusverband Innviertel"));
					
		return infolisteneintrag;
	}
	/**
	 * Reached when ShowPDF throws. Both the alert and the dismissal of the progress dialog happen
	 * on the UI thread. The alert can be cancelled and offers no button.
	 */
	private void ShowAcrobatReaderError() {
		// Dialoge nur im UI-Thread erzeugen, Aufruf kommt aus dem Lade-Thread
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder adbuilder = new AlertDialog.Builder(TourismusActivity.this);
				
				adbuilder.setMessage("Bitte installieren sie Acrobat Reader aus dem Google Play Store");
				adbuilder.setCancelable(true);
				AlertDialog ad = adbuilder.create();
				ad.show();	
				// dialog stays null until the first PDF tap.
				if (dialog != null)
				{
					dialog.dismiss();
				}
			}
		});
	}
	
	private void ShowPDF(File f)
	{
		// The intent names the Adobe Reader component explicitly instead of letting the system
		// choose a viewer. If that component is not installed, startActivity throws
		// ActivityNotFoundException, which the caller catches.
		Intent i = new Intent();
		i.setAction(android.content.Intent.ACTION_VIEW);
		i.setData(Uri.fromFile(f));
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		i.setComponent(new ComponentName("com.adobe.reader", "com.adobe.reader.AdobeReader"));	
		startActivity(i);
		// Dismissal comes only after startActivity returns. If it throws, the dialog stays up for
		// ShowAcrobatReaderError to dismiss.
		if (dialog != null)
		{
			dialog.dismiss();
		}
	}
}
