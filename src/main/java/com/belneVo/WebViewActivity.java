/*
 * Shows the web page named in the "Link" extra. For links containing "temp.html" it adds map,
 * homepage and call actions, both as buttons and as an options menu. onCreate configures the
 * WebView in one of two modes. Plain pages get zoom and hidden buttons, while "temp.html" pages
 * wire the buttons from the "Adresse", "Homepage" and "Telefon" extras. A true "3D" extra then
 * hides the buttons, shows the logo and locks a fullscreen landscape view. The menu methods repeat
 * the button actions and share the adbuilder and ad fields.
 */
package com.belneVo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends Activity {

	public WebView wv;
	public Button btnKarte;
	public Button btnTelefon;			
	public Button btnHomePage;			
	
	/**
	 * Hold the call dialog. Both the button path and the menu path overwrite these fields.
	 */
	public AlertDialog.Builder adbuilder;
	public AlertDialog ad;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywebview);
		wv = (WebView) findViewById(R.id.webView1);
		
		// Buttons, die bei allen WebViews dabei sind
		btnKarte = (Button) findViewById (R.id.btnDetailKarte);
		btnTelefon = (Button) findViewById(R.id.btnDetailTelefon);
		btnHomePage = (Button) findViewById(R.id.btnDetailHomePage);
		
		wv.setWebViewClient(new MyWebViewClient());	
		
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		final ImageView logo = (ImageView)findViewById(R.id.imageView1);
		logo.setVisibility(View.INVISIBLE);
		
		
		
		String url = getIntent().getStringExtra("Link");
		final Boolean fotos = getIntent().getBooleanExtra("3D", false);
		
		// Plain links get zoom and an overview layout, and the three buttons are hidden because
		// their extras are read only for "temp.html" links.
		if (!url.contains("temp.html"))
		{
			wv.getSettings().setBuiltInZoomControls(true);
			wv.getSettings().setLoadWithOverviewMode(true);
			wv.getSettings().setUseWideViewPort(true);
			btnKarte.setVisibility(View.INVISIBLE);
			btnTelefon.setVisibility(View.INVISIBLE);
			btnHomePage.setVisibility(View.INVISIBLE);			
		}
		
		
		if (url.contains("temp.html"))	// Flag in url
		{			
			// Listener für btnKarte, btnTelefon und btnHomePage setzen
			
			final String adresse = getIntent().getStringExtra("Adresse");
			btnKarte.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// For example, adresse "Hauptplatz 1" gives "geo:0,0?q=Hauptplatz 1, Altheim".
					// The 0,0 position with a q parameter asks the maps app to search by that
					// query.
					Intent searchAddress = new Intent(android.content.Intent.ACTION_VIEW, 
							Uri.parse("geo:0,0?q=" + adresse + ", Altheim"));
				    
					WebViewActivity.this.startActivity(searchAddress);
								
					
				}				
				
			});
			
			final String website = getIntent().getStringExtra("Homepage");
			btnHomePage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// An empty homepage does nothing. Otherwise a new instance of this activity
					// opens it, and that instance shows the plain layout unless the homepage link
					// contains "temp.html".
					if (!website.equals("")) {
						//Webview
						Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
						intent.putExtra("Link", website);
						startActivity(intent);
					} 
					
				}
				
			});
			
			final String telNr = getIntent().getStringExtra("Telefon");
            
            // The builder field is shared with the menu path. Each tap sets the message and
            // positive button again before create.
            adbuilder = new AlertDialog.Builder(this);
            
            btnTelefon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// The message shows the number with every "0043" turned into "0", so "0043123"
					// displays as "0123". The call below still dials the unchanged telNr.
					adbuilder.setMessage(telNr.replace("0043", "0"));
		            adbuilder.setCancelable(true);
		            adbuilder.setPositiveButton("Anrufen",  new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
		                	
		                	// ACTION_CALL places the call directly instead of opening the dialer.
		                	Intent callIntent = new Intent(Intent.ACTION_CALL);
			        		callIntent.setData(Uri.parse("tel:" + telNr));                
			        		WebViewActivity.this.startActivity(callIntent);           
		                	
		                }
		            });
		            ad = adbuilder.create();
		            ad.show(); 
				}
			});
		}
		
		// Runs after both branches above, so for a "3D" link it overrides their button visibility
		// and zoom settings.
		if(fotos)
		{			
			btnKarte.setVisibility(View.INVISIBLE);
			btnTelefon.setVisibility(View.INVISIBLE);
			btnHomePage.setVisibility(View.INVISIBLE);
			
			logo.setVisibility(View.VISIBLE);
			
			logo.getLayoutParams().height = 80;
			logo.getLayoutParams().width = 200;
			
			wv.getSettings().setBuiltInZoomControls(false);
			wv.getSettings().setLoadWithOverviewMode(true);
			wv.getSettings().setUseWideViewPort(true);
			// The page starts at 5 percent scale.
			wv.setInitialScale(5);
			
			// Gesten mit mehreren Fingern nicht an die WebView weitergeben
			wv.setOnTouchListener(new View.OnTouchListener(){
			    @Override
			    public boolean onTouch(View v, MotionEvent event) {
			         // Returning true consumes only multi-finger events; single-finger events
			         // return false and reach the WebView.
			         return event.getPointerCount() > 1;
			    }
			});
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getWindow().setFlags(
				       WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				       WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
		}
		// Loaded last, after every setting and listener is in place.
		wv.loadUrl(url);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		String url = getIntent().getStringExtra("Link");	
		boolean showMenu = false;
		
		// The menu is inflated only for "temp.html" links. Returning false keeps it hidden for all
		// other pages.
		if (url.contains("temp.html"))	
		{				
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.layout.menu, menu);
			showMenu = true;
		}
		
		return showMenu;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.menu_directions:
	        	final String adresse = getIntent().getStringExtra("Adresse");
				
					Intent searchAddress = new Intent(android.content.Intent.ACTION_VIEW, 
							Uri.parse("geo:0,0?q=" + adresse + ", Altheim"));
				    
					startActivity(searchAddress);	        	
	            return true;
	        case R.id.menu_website:
	        	// As with the button, an empty homepage opens nothing.
	        	final String website = getIntent().getStringExtra("Homepage");
				
				if (!website.equals("")) {
					//Webview
					Intent intent = new Intent(this, WebViewActivity.class);
					intent.putExtra("Link", website);
					startActivity(intent);
				} 
	            return true;
	        case R.id.menu_call:
	        	final String telNr = getIntent().getStringExtra("Telefon");
	            
	            // A fresh builder replaces the one created in onCreate, so the button path and the
	            // menu path never share stale settings.
	            adbuilder = new AlertDialog.Builder(this);
	            adbuilder.setMessage(telNr.replace("0043", "0"));
	            adbuilder.setCancelable(true);
	            adbuilder.setPositiveButton("Anrufen",  new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	
	                	Intent callIntent = new Intent(Intent.ACTION_CALL);
		        		callIntent.setData(Uri.parse("tel:" + telNr));                
		        		startActivity(callIntent);           
	                	
	                }
	            });
	            ad = adbuilder.create();
	            ad.show(); 
	            return true;        
	        default:
	            // Items other than the three handled here go to the default handling.
	            return super.onOptionsItemSelected(item);
	    }
	}
	
}
