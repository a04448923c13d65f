/*
 * Builds the list of doctors and services grouped by specialty and opens the matching screen for a
 * tapped entry. onCreate loads every Arzt once into alleArzte, adds one header row per specialty
 * from ArztHelpers, then each Arzt of that specialty with an open or closed traffic-light image.
 * The click listener maps the tapped row's name back to an Arzt. Service names lead to
 * NotDienstActivity, or, for "Nachtdienste", to a PDF downloaded on a worker thread. All other
 * names lead to HilfeDetailActivity.
 */
package com.belneVo;

import BusinessLogic.ArztHelpers;
import BusinessLogic.Helpers;
import BusinessLogic.TimesHelper;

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
import android.widget.TextView;

import com.belneVo.ArrayAdapters.MyArrayAdapter;
import com.belneVo.Classes.Arzt;
import com.belneVo.Classes.ListenEintrag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HilfeActivity extends Activity{
	
	public ListView listviewArzte;
	/**
	 * Progress dialog of the night-service download, dismissed by the worker after the viewer
	 * starts or on the UI thread together with the install hint.
	 */
	public ProgressDialog dialog;
	/**
	 * Kept so the click listener can resolve a row's name to its Arzt without loading the list
	 * again.
	 */
	public List<Arzt> alleArzte;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
	    this.setContentView(com.belneVo.R.layout.arztmainview);			    
	    
	    alleArzte = ArztHelpers.GetListArzte();
	    
	    List<String> branchen = ArztHelpers.GetBranchenArzt(alleArzte);

	    List<ListenEintrag> arztlisteneintrag = new ArrayList<ListenEintrag>();
	    
	    // Each specialty's header is followed directly by its entries, in alleArzte order, and an
	    // Arzt whose Branche is not in branchen is never listed. Example: specialties A and B with
	    // two and three matching records give seven rows.
	    for(String b : branchen){
	    	arztlisteneintrag.add(new ListenEintrag("Branche", "", b, ""));
	    	
	    	for(Arzt a : alleArzte){
	        	if(b.equals(a.Branche)){
	        		String offen;
	        		// The open or closed state comes from TimesHelper applied to the stored hours;
	        		// only the image file name reaches the adapter.
	        		if(TimesHelper.CheckOeffnungszeiten(a.Ordinationszeiten)){
	        			offen = "ampel_gruen1.png";
	        		}
	        		else{
	        			offen = "ampel_rot1.png";	
	        		}
	        		arztlisteneintrag.add(new ListenEintrag(a.Name, a.Beschreibung, a.Branche, offen));
	        	}
	    	}
	    }
	    
	   MyArrayAdapter adapter = new MyArrayAdapter(this, R.layout.twolineitem, arztlisteneintrag);
	    
	   listviewArzte = (ListView)findViewById(R.id.listViewArzte);
	   listviewArzte.setAdapter(adapter); 
		    
	   listviewArzte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent,	View view, int position, long id){ 
	        	
	        	System.out.println(position);
	        	
	        	try{
	        	// Rows are matched by their displayed name, not by position; if two entries share
	        	// a name, the loops below keep the last Arzt in alleArzte.
	        	String name = (String) ((TextView) view.findViewById(R.id.Name)).getText();
	        	
	        	boolean notdienstview = false;
	        	Arzt selArzt = null;
	        	
	        	// Position 1 takes the service path whatever its name; the checks below add the
	        	// fixed service names.
	        	if(position == 1)
	        	{
	        		notdienstview = true;
	        	}
	        	
	        	if(name.equals("\u00c4rztenotdienst")){
	        		notdienstview = true;
	        	}
	        	
	        	if(name.equals("Feuerwehr")){
	        		notdienstview = true;
	        	}
	        	
	        	if(name.equals("Rettung")){
	        		notdienstview = true;
	        	}
	        	
	        	if(name.equals("Polizei")){
	        		notdienstview = true;
	        	}
	        	
	        	if(name.equals("Vergiftungszentrale")){
	        		notdienstview = true;
	        	}
	        	
	        	if(name.equals("Nachtdienste")){
	        		notdienstview = true;
	        	}
	        	
                // The Arzt is passed as a serializable extra under the key HilfeDetailActivity
                // reads back; if no name matches, the tap does nothing.
                if(!notdienstview){
		        	for(Arzt a : alleArzte){
		        		if(a.Name.equals(name)){
		        			selArzt = a;
		        		}
		        	}
		        	
		        	if(selArzt != null)
		        	{
				        Intent detailArztIntent = new Intent(HilfeActivity.this,HilfeDetailActivity.class);
				        detailArztIntent.putExtra("com.belneVo.Classes.Arzt", selArzt); 
				        startActivity(detailArztIntent);
		        	}
	        	}
	        	else{
		        	for(Arzt a : alleArzte){
		        		if(a.Name.equals(name)){
		        			selArzt = a;
		        		}
		        	}
		        	
		        	if(selArzt != null)
		        	{
			        	if(selArzt.Name.equals("Nachtdienste")){
			        		dialog = ProgressDialog.show(HilfeActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
			        		// PDF im Hintergrund laden und mit Acrobat Reader öffnen
			        		final Thread t = new Thread(new Runnable() {
			        		    public void run() {
			        		          try {
			        		        	  Helpers.DownloadHttpFile("/Aktionen/Nachtdienste.pdf", true);
			        		        	  
			        		        	  try {	
			        		        		File file = new File(Helpers.saveDir + "/Aktionen/Nachtdienste.pdf");
		        		        		    Intent i = new Intent();
		        		    		        i.setAction(Intent.ACTION_VIEW);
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
		        		        			AlertDialog.Builder adbuilder = new AlertDialog.Builder(HilfeActivity.this);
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
		        		            	// Reached only when the download itself throws; it
		        		            	// receives the progress dialog too.
		        		            	Helpers.ShowDownloadError(HilfeActivity.this, dialog);
		        		            }
		        		    		
		        		    
		        		    }
		        		});
		        		t.start();  
			        		
			        	 }
			        	else{
			        		Intent notdienstIntent = new Intent(HilfeActivity.this,NotDienstActivity.class);
			        		notdienstIntent.putExtra("com.belneVo.Classes.Arzt", selArzt); 
			        		startActivity(notdienstIntent);
			        	}  
		        	}  
	        	}
	        	}
	        	catch(Exception ex){}
	        	
	        }                 
	   });		   		    
	   
	    
	}	
	
}
