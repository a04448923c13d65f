/*
 * Shows the Arzt passed in through the intent: its name, logo and weekly hours, plus a map button
 * and a call button. onCreate reads the Arzt under the same class-name key HilfeActivity writes,
 * sets the layout and creates the dialog builders. Only then does it call EnterDetails, which
 * needs both the layout's views and the builders. The logo is downloaded inline before the
 * remaining views are filled.
 */
package com.belneVo;

import BusinessLogic.Helpers;
import BusinessLogic.TimesHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belneVo.Classes.Arzt;

import java.io.FileInputStream;
import java.io.IOException;

public class HilfeDetailActivity extends Activity {
	 
	/**
	 * Each onCreate creates the builders with this activity as context.
	 */
	public AlertDialog ad;
	public AlertDialog.Builder adbuilder;
	public AlertDialog adspeichern;
	public AlertDialog.Builder adspeichernbuilder;
	/**
	 * Null if the intent lacks the extra, in which case EnterDetails throws a NullPointerException
	 * when reading TelNr.
	 */
	public Arzt currentArzt;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		currentArzt = (Arzt)getIntent().getSerializableExtra("com.belneVo.Classes.Arzt");
		
		this.setContentView(com.belneVo.R.layout.arztdetailview);	
	    
	    adbuilder = new AlertDialog.Builder(this);
	    
	    adspeichernbuilder = new AlertDialog.Builder(this);
	    
        this.EnterDetails(currentArzt);
        
	}
	
	 protected void EnterDetails(final Arzt selArzt){
	    	
	    	ImageView logoa = (ImageView)findViewById(R.id.imageViewLogoArzt);
	        TextView txtNamea = (TextView)findViewById(R.id.textViewArztName);
	        
	        // BTN
	        Button btnArztKarte = (Button)findViewById(R.id.btnArztKarte);
	        Button btnTelefonArzt = (Button)findViewById(R.id.btnArztTelefon);
	        
	        final String telNr = selArzt.TelNr; 
	        
	        btnArztKarte.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// A geo URI with coordinates 0,0 and a q parameter asks the map app to search
					// for the text, here the stored address plus a fixed postcode and town.
					Intent searchAddress = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + selArzt.Adresse + ", 4950 Altheim")
					);
		        	startActivity(searchAddress);	
					
				}
			});
	        
	        btnTelefonArzt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// For display only, every "0043" becomes "0", so "0043 12" shows as "0 12",
					// while the call below dials the stored number unchanged. The shared builder
					// is reconfigured on each tap.
					adbuilder.setMessage(telNr.replace("0043", "0"));
									
					adbuilder.setCancelable(true);
	            	adbuilder.setPositiveButton("Anrufen", new DialogInterface.OnClickListener() {
							    					
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
	            			Intent callIntent = new Intent(Intent.ACTION_CALL);
				            // ACTION_CALL places the call directly and needs the CALL_PHONE
				            // permission.
				            callIntent.setData(Uri.parse("tel:"+telNr));
				            startActivity(callIntent);
						}
					}); 		   
					ad=adbuilder.create();
					ad.show();			
				}
			});
	        
	     	txtNamea.setText(selArzt.Name);
	     	
			Bitmap bitmap;
			try {
				// A failed download is only printed and the file is still opened from saveDir; if
				// it is absent, the resulting IOException skips the logo.
				try {
					Helpers.DownloadHttpFile(selArzt.Logo, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("Download LOGO");
				FileInputStream logo = new FileInputStream(Helpers.saveDir.toString()+"/"+selArzt.Logo);
				bitmap = BitmapFactory.decodeStream(logo);
				logo.close();
				logoa.setImageBitmap(bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// ABFRAGE WOCHENTAG
			TextView txtMontag = (TextView)findViewById(R.id.txtArztMontag);
	        TextView txtDienstag = (TextView)findViewById(R.id.txtArztDienstag);
	        TextView txtMittwoch = (TextView)findViewById(R.id.txtArztMittwoch);
	        TextView txtDonnerstag = (TextView)findViewById(R.id.txtArztDonnerstag);
	        TextView txtFreitag = (TextView)findViewById(R.id.txtArztFreitag);
	        TextView txtSamstag = (TextView)findViewById(R.id.txtArztSamstag);
	        TextView txtSonntag = (TextView)findViewById(R.id.txtArztSonntag);
			
			// Index 0 is Monday through 6 for Sunday, so the array must have at least seven
			// entries.
			String[] offen = TimesHelper.ParseOeffnungszeitenArzt(selArzt.Ordinationszeiten);
			
			txtMontag.setText(offen[0]);
			txtDienstag.setText(offen[1]);
			txtMittwoch.setText(offen[2]);
			txtDonnerstag.setText(offen[3]);
			txtFreitag.setText(offen[4]);
			txtSamstag.setText(offen[5]);
			txtSonntag.setText(offen[6]);

	    }
	
}
