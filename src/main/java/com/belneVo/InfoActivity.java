/*
 * Shows a fixed nine-entry menu of local information and routes each tap by its position.
 * CreateListView fixes the order that onItemClick relies on. Positions 1 and 2 download a PDF on a
 * worker thread and pass it to ShowPDF; 4, 5 and 8 open WebViewActivity with a stored link; 7
 * opens StadtamtActivity; the rest go to InfoDetailActivity with the position. ShowPDF,
 * ShowAcrobatReaderError and the click handler share the dialog field, and reordering the entries
 * means updating these checks and InfoDetailActivity's switch.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends Activity {

	private ListView listViewInfo;
	/**
	 * Holds the latest download's progress dialog; each download tap replaces it before starting
	 * its thread.
	 */
	private ProgressDialog dialog;
	
	/**
	 * Each link is handed to WebViewActivity under the "Link" extra key.
	 */
	private String fundinfolink = "http://www.fundamt.gv.at/";
	private String wetterlink = "http://www.wetter.at/wetter/oesterreich/oberoesterreich/altheim";
	private String stadtbuechereilink = "http://www.stadtbibliothek-altheim.at";
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.infomainview);

		
		this.listViewInfo = (ListView)findViewById(R.id.listViewInfo);
		
		List<InfoListenEintrag> infolisteneintrag = this.CreateListView();
	    
        InfoArrayAdapter adapter = new InfoArrayAdapter(this, R.layout.twolineitem, infolisteneintrag);
	    
	   
		   listViewInfo.setAdapter(adapter); 
			    
			   listViewInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			        @Override
			        public void onItemClick(AdapterView<?> parent,	View view, int position, long id){ 

			        	// Positions follow CreateListView: 4 lost property, 5 library, 7 town
			        	// office, 8 weather, and 1 and 2 the waste and paper PDFs.
			        	if(position == 4){
			        		Intent intent = new Intent(InfoActivity.this,WebViewActivity.class);
					        intent.putExtra("Link", fundinfolink);
					        startActivity(intent);
			        	}	
			        	else if(position==1)
			        	{
			        		// The PDF is downloaded off the UI thread. The progress dialog stays
			        		// up until ShowPDF, ShowAcrobatReaderError or ShowDownloadError dismisses it.
			        		dialog = ProgressDialog.show(InfoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
			        		// PDF im Hintergrund laden und anzeigen
			        		Thread t = new Thread(new Runnable() {
			        		    public void run() {
			        		          try {
			        		        	  // The file is then opened from the same relative path
			        		        	  // under Helpers.saveDir. An exception from ShowPDF, such
			        		        	  // as the reader app being absent, leads to
			        		        	  // ShowAcrobatReaderError instead of the download error.
			        		        	  Helpers.DownloadHttpFile("/Aktionen/muell.pdf",true);
			        		        	  
			        		        	  try {	
			        		        		ShowPDF(new File(Helpers.saveDir + "/Aktionen/muell.pdf"));
			        		        	  }
			        		        	  catch(Exception ex){
			        		        		ShowAcrobatReaderError();
			        		        	  }
			        		            } catch (Exception e) {
			        		            	Helpers.ShowDownloadError(InfoActivity.this, dialog);
			        		            }	        		        	  
			        		     	}
			        		});
			        		// The handler returns right away; the thread alone decides when the
			        		// dialog goes.
			        		t.start();					        		
			        	}
			        	else if(position==2)
			        	{
			        		dialog = ProgressDialog.show(InfoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
			        		// PDF im Hintergrund laden und anzeigen
			        		Thread t = new Thread(new Runnable() {
			        		    
			        		    public void run() {
			        		          try {
			        		        	  // Same flow as position 1, with the paper-bin PDF.
			        		        	  Helpers.DownloadHttpFile("/Aktionen/papier.pdf", true);
			        		        	  
			        		        	  try {	
			        		        		ShowPDF(new File(Helpers.saveDir + "/Aktionen/papier.pdf"));
			        		        	  }
			        		        	  catch(Exception ex){
			        		        		ShowAcrobatReaderError();
			        		        	  }
			        		            } catch (Exception e) {
			        		            	Helpers.ShowDownloadError(InfoActivity.this, dialog);
			        		            }	
			        		     		
			        		    }
			        		  });
			        		t.start();					        		
			        	}
			        	else if(position==5){
			        		Intent intent = new Intent(InfoActivity.this,WebViewActivity.class);
					        intent.putExtra("Link", stadtbuechereilink);
					        startActivity(intent);
			        	}
			        	else if(position==7){
			        		Intent stadtamtIntent = new Intent(InfoActivity.this,StadtamtActivity.class);
					        startActivity(stadtamtIntent);
			        	}
			        	else if(position==8){
			        		Intent intent = new Intent(InfoActivity.this,WebViewActivity.class);
					        intent.putExtra("Link", wetterlink);
					        startActivity(intent);
			        	}
			        	else{
					        // Fallback for positions 0, 3 and 6 and any other position;
					        // InfoDetailActivity sets an image only for the positions in its
					        // switch.
					        Intent detailInfoIntent = new Intent(InfoActivity.this,InfoDetailActivity.class);
					        detailInfoIntent.putExtra("int", position);
					        startActivity(detailInfoIntent);
			        	}
			        	
			        	
			        }                 
			   });		   		    
			   
			    
	}
	
	/**
	 * The entry order is the contract for the position numbers in onItemClick; index 0 is the
	 * first add.
	 */
	private List<InfoListenEintrag> CreateListView(){
		List<InfoListenEintrag> infolisteneintrag = new ArrayList<InfoListenEintrag>();
		infolisteneintrag.add(new InfoListenEintrag("Altstoffsammelzentrum"));
		infolisteneintrag.add(new InfoListenEintrag("Müllabfuhr"));
		infolisteneintrag.add(new InfoListenEintrag("Papiertonne"));
		infolisteneintrag.add(new InfoListenEintrag("Post"));
		infolisteneintrag.add(new InfoListenEintrag("Online Fundbüro"));
		infolisteneintrag.add(new InfoListenEintrag("Stadtbücherei"));
		infolisteneintrag.add(new InfoListenEintrag("Grünabfälle"));
		infolisteneintrag.add(new InfoListenEintrag("Stadtamt"));
		infolisteneintrag.add(new InfoListenEintrag("Aktuelles Wetter"));
		
		return infolisteneintrag;
	}
	
	/**
	 * Runs on the worker thread. The explicit component makes startActivity throw when that app is
	 * absent, and the throw comes before the dismissal, so the caller's catch must close the
	 * dialog.
	 */
	private void ShowPDF(File file)
	{
		Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        System.out.println(Uri.fromFile(file));
        i.setData(Uri.fromFile(file));
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setComponent( new ComponentName( "com.adobe.reader", "com.adobe.reader.AdobeReader" ) );
        		    		        		
        startActivity(i); 
        if(dialog != null){
        	dialog.dismiss();   
	   	}
   
        
	}
	
	/**
	 * Callable from any thread; the alert and the dismissal of the progress dialog both run in the
	 * posted runnable, after the hint is shown.
	 */
	private void ShowAcrobatReaderError(){
		// Dialoge müssen im UI-Thread erzeugt werden
		runOnUiThread(new Runnable() {
			public void run() {
		AlertDialog.Builder adbuilder = new AlertDialog.Builder(InfoActivity.this);
		adbuilder.setMessage("Bitte installieren sie Acrobat Reader aus dem Google Play Store");
		adbuilder.setCancelable(true);
		AlertDialog ad = adbuilder.create();
		ad.show();
		if(dialog != null){
			dialog.dismiss();   
	  	}
			}
		});
	}
	
}
