/*
 * Presents a fixed four-entry news menu and routes taps by position. Positions 0 and 1 download a
 * PDF on a worker thread and open it through an explicit view intent aimed at a fixed reader
 * component, posting an install hint to the UI thread if that launch fails. Position 2 opens
 * RssActivity and 3 opens WebViewActivity with the stored club link. The dialog field is shared
 * between the click handler and the worker threads, and the positions must follow the order in
 * which onCreate adds the entries.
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

public class NachrichtenActivity extends Activity{

	/**
	 * Handed to WebViewActivity under the same "Link" key InfoActivity uses.
	 */
	private String skaltheimlink = "http://vereine.fussballoesterreich.at/ooe/SkAltheim/838464789985587660_838464791864636011~838464791864636017_838464791864636017,de.html";
		
	public ListView listViewNachrichten;
	/**
	 * Replaced on each download tap and dismissed by whichever success or error path that download
	 * reaches.
	 */
	public ProgressDialog dialog;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.nachrichtenmainview);
		
		this.listViewNachrichten = (ListView)findViewById(R.id.listViewNachrichten);
		
		// The add order fixes the positions onItemClick tests: 0 newspaper PDF, 1 town news PDF, 2
		// news feed, 3 club page.
		List<InfoListenEintrag> infolisteneintrag = new ArrayList<InfoListenEintrag>();
		
		infolisteneintrag.add(new InfoListenEintrag("Standort Zeitung"));
		infolisteneintrag.add(new InfoListenEintrag("Stadtnachrichten"));
		infolisteneintrag.add(new InfoListenEintrag("Aktuelle Nachrichten"));
		infolisteneintrag.add(new InfoListenEintrag("SK Altheim"));
	    
        // Reuses InfoArrayAdapter with the two-line item layout, as InfoActivity does.
        InfoArrayAdapter adapter = new InfoArrayAdapter(this, R.layout.twolineitem, infolisteneintrag);
	    
	   
		listViewNachrichten.setAdapter(adapter); 
			    
			   listViewNachrichten.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			        @Override
			        public void onItemClick(AdapterView<?> parent,	View view, int position, long id){ 

			        	if(position == 0){
			        		// The four-argument show makes the dialog indeterminate and not
			        		// cancelable, so it stays until a path below dismisses it.
			        		dialog = ProgressDialog.show(NachrichtenActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
			        		// PDF im Hintergrund laden und mit Acrobat Reader öffnen
			        		Thread t = new Thread(new Runnable() {
			        		    public void run() {
			        		          try {
			        		        	  // Passes false where InfoActivity's downloads pass true;
			        		        	  // the file is then expected under Helpers.saveDir at the
			        		        	  // same relative path, which the next lines open.
			        		        	  Helpers.DownloadHttpFile("/Aktionen/Standort.pdf",false);
			        		        	  
			        		        	  try {	
				        		        		// If startActivity throws, for instance because the
				        		        		// named component is not installed, the dismissal
				        		        		// below is skipped and the catch shows the hint and
				        		        		// dismisses instead.
				        		        		File file = new File(Helpers.saveDir + "/Aktionen/Standort.pdf");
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
		        		        	  catch(Exception ex){
		        		        		// Dialoge müssen im UI-Thread erzeugt werden
		        		        		runOnUiThread(new Runnable() {
		        		        		    public void run() {
		        		        			AlertDialog.Builder adbuilder = new AlertDialog.Builder(NachrichtenActivity.this);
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
		        		            } catch (Exception e) {
		        		            	// Reached only when DownloadHttpFile throws; launch
		        		            	// failures are already handled by the inner catch.
		        		            	Helpers.ShowDownloadError(NachrichtenActivity.this, dialog);
		        		            }	        		        	  
		        		    
		        		    }
		        		});
		        		// The click handler returns at once; the worker thread alone ends the
		        		// loading state.
		        		t.start();			        		
			        			
			        	}
			        	else if(position==1){
			        		dialog = ProgressDialog.show(NachrichtenActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
			        		// PDF im Hintergrund laden und mit Acrobat Reader öffnen
			        		Thread t = new Thread(new Runnable() {
			        		    public void run() {
			        		          try {
			        		        	  // Same flow as position 0 for the town news PDF, also
			        		        	  // with false as the second argument.
			        		        	  Helpers.DownloadHttpFile("/Aktionen/bgmbrief.pdf",false);
			        		        	  
			        		        	  try {	
				        		        		File file = new File(Helpers.saveDir + "/Aktionen/bgmbrief.pdf");
				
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
		        		        	  catch(Exception ex){
		        		        		// Dialoge müssen im UI-Thread erzeugt werden
		        		        		runOnUiThread(new Runnable() {
		        		        		    public void run() {
		        		        			AlertDialog.Builder adbuilder = new AlertDialog.Builder(NachrichtenActivity.this);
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
		        		              
		        		              } catch (Exception e) {
		        		              	Helpers.ShowDownloadError(NachrichtenActivity.this, dialog);
		        		              }	        		        	  
		        		    
		        		    }
		        		});
		        		// If the download throws, the outer catch closes the dialog and shows an
		        		// error message.
		        		t.start();			
			        			
			        	}	
			        	else if(position==3){
			        		// Nothing is downloaded here, so no progress dialog is shown.
			        		Intent intent = new Intent(NachrichtenActivity.this,WebViewActivity.class);
					        intent.putExtra("Link", skaltheimlink);
					        startActivity(intent);	
					        
			        	}
			        	else if(position==2){
			        		// startActivity only queues the launch and returns, so the dialog is
			        		// dismissed right afterwards within this same click.
			        		dialog = ProgressDialog.show(NachrichtenActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
			        		Intent rssIntent = new Intent(NachrichtenActivity.this,RssActivity.class);
			        		startActivity(rssIntent);
			        				  
			        		if(dialog != null){
			        			dialog.dismiss();   
			  			   }
			        			
			        	}

			        }                 
			   });	
	}	
}
