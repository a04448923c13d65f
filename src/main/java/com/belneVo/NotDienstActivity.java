/*
 * Shows the on-call details of one Arzt handed over in the starting intent: its name, a fixed help
 * text, its logo and a button that offers to phone its number. onCreate stores the Arzt and both
 * dialog builders before EnterDetails runs, because the button listener uses adbuilder. The logo
 * is fetched by name through Helpers.DownloadHttpFile and then decoded from the file of the same
 * name under Helpers.saveDir.
 */
package com.belneVo;

import BusinessLogic.Helpers;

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

public class NotDienstActivity extends Activity {
		public Arzt currentArzt;
		public AlertDialog ad;
		public AlertDialog.Builder adbuilder;
		public AlertDialog adspeichern;
		public AlertDialog.Builder adspeichernbuilder;
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The extra is looked up under the Arzt class's full name, so the sender must use that
	        // key; EnterDetails reads its fields directly.
	        currentArzt = (Arzt) getIntent().getSerializableExtra("com.belneVo.Classes.Arzt");
	        setContentView(R.layout.notdienstview);
	        adbuilder = new AlertDialog.Builder(this);
	        adspeichernbuilder = new AlertDialog.Builder(this);
	        
	        // Runs after setContentView because it looks up views in that layout.
	        EnterDetails(currentArzt);
	    }
	    
	    private void EnterDetails(Arzt selArzt){
	    	ImageView logoa = (ImageView) findViewById(R.id.ImageViewlogoNotdienst);
	    	TextView txtName  = (TextView) findViewById(R.id.textViewNotdienstName);
			TextView txtInfo  = (TextView) findViewById(R.id.textViewNotdienstInfoText);
		
			Button btnTelefonNotdienst = (Button) findViewById(R.id.btnNotdienstAnrufen);
				
			// Copied into a final local so the anonymous listeners can capture it.
			final String telNr = selArzt.TelNr;
			btnTelefonNotdienst.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The same builder is reused on every click; each click builds and shows a new
					// dialog.
					adbuilder.setMessage(telNr);
					adbuilder.setCancelable(true);
					adbuilder.setPositiveButton("Anrufen", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// ACTION_CALL places the call directly rather than opening the
							// dialler.
							Intent callIntent = new Intent(Intent.ACTION_CALL);
							callIntent.setData(Uri.parse("tel:"+telNr));
							startActivity(callIntent);
						}
					});
					ad = adbuilder.create();
					ad.show();
				}
			});
			txtName.setText(selArzt.Name);
			txtInfo.setText("Bitte für Hilfe oder Auskunft den Telefon Button wählen!");
			
			try {
				// A failed download is only logged, so an existing file from an earlier run can
				// still be shown.
				try {
					Helpers.DownloadHttpFile(selArzt.Logo, false);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				Bitmap bitmap;
				FileInputStream logo = new FileInputStream(Helpers.saveDir.toString() + "/" + selArzt.Logo);
				bitmap = BitmapFactory.decodeStream(logo);
				logo.close();
				logoa.setImageBitmap(bitmap);		
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
}
