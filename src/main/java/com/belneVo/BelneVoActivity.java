/*
 * Shows a start screen while a fixed set of data files is downloaded on a background thread, then
 * switches to a menu layout on the UI thread. The menu has eleven image buttons, each opening
 * another activity, and a ticker WebView that loads generated HTML from a temp file. The single
 * dialog field is shared: it first holds the startup progress dialog, which CreateTicker or
 * onPause closes, and each button click later replaces it with a loading dialog that onPause
 * closes once the new activity covers this one. A static error flag carries a download failure
 * from DownloadFiles to an alert built from the builder prepared in onCreate.
 */
package com.belneVo;

import BusinessLogic.Helpers;
import BusinessLogic.HtmlHelpers;
import BusinessLogic.SystemHelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public class BelneVoActivity extends Activity{

	static ImageView btnNachrichten;
	static ImageView btnHilfe;
	static ImageView btnInfo  ;
	static ImageView btnFirmen;
	static ImageView btnAktionen ;
	static ImageView btnFacebook;
	static ImageView btnGastronomie;
	static ImageView btnTourismus;
	static ImageView btnVeranstaltungen;
	static ImageView btnHomePage;
	static ImageView btnRundgang;
	static WebView tickerView;
	/**
	 * Built once from Helpers.saveDir when the class loads; the company and restaurant screens
	 * write their detail pages to the same path, so each write replaces the previous content.
	 */
	static String outputhtmlfile = Helpers.saveDir + "/temp.html";
	/**
	 * Written and reset on the download thread; it is static, so it lives across activity
	 * instances.
	 */
	static boolean error = false;
    ProgressDialog dialog;
   
	@Override
  	public void onPause() {
  	 super.onPause();
  	 if(dialog!=null)
  	 {
  		dialog.dismiss();
  	 }
  	}
   
    /**
     * All downloads share one try block, so the first exception skips every later file and only
     * sets the error flag. The boolean is passed as given: false for the image, true for the text
     * lists.
     */
    private void DownloadFiles() {
    	try{
    		
    	Helpers.DownloadHttpFile("tickerViewBack.jpg",false);
    	Helpers.DownloadHttpFile("Aktion.txt",true);
    	Helpers.DownloadHttpFile("Wirte.txt",true);
    	Helpers.DownloadHttpFile("Firmen.txt",true);
    	Helpers.DownloadHttpFile("Events.txt",true);
    	Helpers.DownloadHttpFile("Arzte.txt",true);
    	Helpers.DownloadHttpFile("Rss.txt",true);
    	Helpers.DownloadHttpFile("Pics.txt",true);
    	}
    	 catch (Exception e) {
    		 	error = true;
		}	
      }   
   
    @Override
    protected void onResume() {    
     super.onResume();
    }
    
    @Override
    protected void onStart() {
     super.onStart();
    }
    
     /**
      * Static so the OK listener and the background thread can reach them: the builder is
      * configured here on the UI thread, and the dialog is created later through runOnUiThread.
      */
     public static AlertDialog ad; 
     public static AlertDialog.Builder adbuilder;
 
    /** Aufgerufen, wenn die Aktivität zuerst angelegt wurde. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {        
        super.onCreate(savedInstanceState);
        // This first layout only covers the download; it is replaced by mainview2 once the files
        // are in.
        setContentView(R.layout.mainview);
	    
	    dialog = new ProgressDialog(this);
		dialog.setMessage("Update erfolgt ...");
		// Not cancelable, so the user cannot skip the update; only CreateTicker or onPause
		// dismisses it.
		dialog.setCancelable(false);
	    dialog.show(); 
        
	    adbuilder = new AlertDialog.Builder(this);
        adbuilder.setMessage("Fehler beim Update, Bitte Internetverbindung überprüfen oder aktivieren");
        adbuilder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
    		
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    			ad.dismiss();
    		}
    	});
        
        // Vor dem Download-Thread, der in diese Ordner speichert
        SystemHelpers.CreateDirectories();
        
     // The network work runs off the UI thread, so every view change below is handed back with
     // runOnUiThread.
     new Thread(new Runnable() {
         public void run() {
        	 DownloadFiles();
        	 // This only queues the switch and returns at once; the error check below then runs on
        	 // the download thread. Both Runnables are posted from the same thread, so the layout
        	 // switch runs before the alert is shown.
        	 runOnUiThread(new Runnable() {    			
    			@Override
    			public void run() {
    				// The button and ticker lookups run after this call, so they find their views
    				// in the new layout.
    				setContentView(R.layout.mainview2);
    				CreateButtons();
    			    CreateTicker();
    			}
    		});
        
	           if(error==true)
	           {
	        	   // Dialoge nur im UI-Thread anlegen und anzeigen
	        	   runOnUiThread(new Runnable() {
	        		   @Override
	        		   public void run() {
	        			   ad = adbuilder.create();
	        			   ad.show();
	        		   }
	        	   });
	           }
	           // Clearing the flag here keeps a failure from one start from showing the alert
	           // again on a later start.
	           error = false;
    		};
    	}).start();
    }
    
      
			/**
			 * The HTML comes from HtmlHelpers.WriteTickerHtml and is written to outputhtmlfile,
			 * then loaded through a file URL. On an IOException the message is printed and the
			 * ticker stays empty.
			 */
			private void CreateTicker() {
				tickerView = (WebView)findViewById( R.id.tickerView);
			    String htmlcode = HtmlHelpers.WriteTickerHtml();		
				OutputStream output;
				
				try {
					output = new FileOutputStream(outputhtmlfile);	
					PrintStream ps = new PrintStream(output);				
					ps.print(htmlcode);
					ps.flush();
					ps.close();
					output.flush();
					output.close();
					tickerView.loadUrl("file:///" + outputhtmlfile);
				} 
				 catch (IOException e) {
					System.out.println(e.getMessage());
				}	
		    	// This sits outside the try block, so the startup dialog is closed even when
		    	// writing the ticker file fails.
		    	if(dialog!=null)
		  		{
		  	     	dialog.dismiss();
		  		}
			}
   
   //Buttons
    public void CreateButtons(){
        CreateBtnHilfe();
        CreateBtnInfo();
        CreateBtnTourismus();
        CreateBtnFirmen();
        CreateBtnAktionen();
        CreateBtnVeranstaltungen();
        CreateBtnGastronomie();
        CreateBtnRundgang();
        CreateBtnNachrichten();
        CreateBtnHomepage();
        CreateBtnFacebook();
    }
    
    private void CreateBtnFacebook() {
		
    	btnFacebook = (ImageView)findViewById(R.id.btnFacebook);  
         btnFacebook.setClickable(true);
         btnFacebook.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	  // The new indeterminate loading dialog replaces the field, so onPause closes this
        	  // one rather than the startup dialog.
        	  dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
        	  Intent WebIntent = new Intent(BelneVoActivity.this,WebViewActivity.class);
        	  // The target address goes to the web view screen under the key Link.
        	  WebIntent.putExtra("Link","http://www.facebook.com/examplepage");
	     	  startActivity(WebIntent);
        		 }
    	 });     
	}
    
    private void CreateBtnHomepage() {
		
    	btnHomePage = (ImageView)findViewById(R.id.btnHomepage);  
         btnHomePage.setClickable(true);
         btnHomePage.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	  dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
        	  Intent WebIntent = new Intent(BelneVoActivity.this,WebViewActivity.class);
        	  WebIntent.putExtra("Link","http://www.town-portal.example");
	     	  startActivity(WebIntent);
        		 }
    	 });     
	}
    
    private void CreateBtnNachrichten() {
		
    	btnNachrichten = (ImageView)findViewById(R.id.btnNachrichten);  
         btnNachrichten.setClickable(true);
         btnNachrichten.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	  dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
        	  // Unlike the two web buttons, the other screens are started with no extras.
        	  Intent NachrichtenIntent = new Intent(BelneVoActivity.this,NachrichtenActivity.class);
     	     startActivity(NachrichtenIntent);
        		 }
    	 });     
	}
    
    private void CreateBtnRundgang() {
		
    	btnRundgang = (ImageView)findViewById(R.id.btnRundgang);  
        btnRundgang.setClickable(true);
        btnRundgang.setOnClickListener(new View.OnClickListener()
        {
       	 public void onClick(View v){
       	 dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
    	 Intent mainPicIntent = new Intent(BelneVoActivity.this,PicsActivity.class);
    	 startActivity(mainPicIntent);
       		 }
   	 });     
	}
    
    private void CreateBtnAktionen() {
		
    	btnAktionen = (ImageView)findViewById(R.id.btnAktionen);  
         btnAktionen.setClickable(true);
         btnAktionen.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	 dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
     		 Intent mainAktionenIntent = new Intent(BelneVoActivity.this,AktionenActivity.class);
     		 startActivity(mainAktionenIntent);
        		 }
    	 });     
	}

	private void CreateBtnGastronomie() {
		
		btnGastronomie = (ImageView)findViewById(R.id.btnGastronomie);  
         btnGastronomie.setClickable(true);
         btnGastronomie.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	 dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
    		 Intent mainGastronomieIntent = new Intent(BelneVoActivity.this,GastronomieActivity.class);
    		 startActivity(mainGastronomieIntent);
        		 }
    	 });     
	}

	private void CreateBtnVeranstaltungen() {
		
		btnVeranstaltungen = (ImageView)findViewById(R.id.btnVeranstaltungen);  
         btnVeranstaltungen.setClickable(true);
         btnVeranstaltungen.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	 dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
    		 Intent veranstaltungenIntent= new Intent(BelneVoActivity.this,VeranstaltungenActivity.class);
    		 startActivity(veranstaltungenIntent);
        		 }
    	 });
	}

	private void CreateBtnFirmen() {
		
		btnFirmen = (ImageView)findViewById(R.id.btnFirmen);  
         btnFirmen.setClickable(true);
         btnFirmen.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	 dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
    		 Intent firmenIntent = new Intent(BelneVoActivity.this,FirmenActivity.class);
    		 startActivity(firmenIntent);
        		 }
    	 });
	}
	
	private void CreateBtnTourismus() {
		
		btnTourismus = (ImageView)findViewById(R.id.btnTourismus);  
         btnTourismus.setClickable(true);
         btnTourismus.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	 dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
    		 Intent tourismusIntent = new Intent(BelneVoActivity.this,TourismusActivity.class);
    		 startActivity(tourismusIntent);
        		 }
    	 });
	}
	
	private void CreateBtnInfo() {
		btnInfo = (ImageView)findViewById(R.id.btnInfo);  
         btnInfo.setClickable(true);
         btnInfo.setOnClickListener(new View.OnClickListener()
         {
        	 public void onClick(View v){
        	 dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
    		 Intent infoIntent = new Intent(BelneVoActivity.this,InfoActivity.class);
    		 startActivity(infoIntent);
        		 }
    	 });
	}
 
	
	private void CreateBtnHilfe() {
		btnHilfe = (ImageView)findViewById(R.id.btnHilfe);  
         btnHilfe.setClickable(true);
         btnHilfe.setOnClickListener(new View.OnClickListener(){
        	 public void onClick(View v){
        	 dialog = ProgressDialog.show(BelneVoActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
    		 Intent hilfeIntent = new Intent(BelneVoActivity.this,HilfeActivity.class);
    		 startActivity(hilfeIntent);
        		 }
    	 });       
    }
		
	}
