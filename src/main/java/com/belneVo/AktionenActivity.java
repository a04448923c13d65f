/*
 * Activity that lists the current Aktionen by company name and opens the file of a tapped entry. A
 * click shows a progress dialog, downloads the entry's file on a worker thread, then starts a
 * fixed viewer component with an ACTION_VIEW intent for the saved file. The dialog field is shared
 * between the UI thread, the worker thread and onPause.
 */
package com.belneVo;

import BusinessLogic.AktionenHelpers;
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
import com.belneVo.Classes.Aktion;
import com.belneVo.Classes.InfoListenEintrag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AktionenActivity extends Activity {

	
	public List<Aktion> alleAktionen;
	public ListView listViewAktionen;
	public Intent detailIntent;
	ProgressDialog dialog;
	
	@Override
	public void onPause() {
		super.onPause(); 
		// Dismissed here so the progress dialog does not outlive the visible activity.
		if (dialog != null)
			dialog.dismiss();
	}
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate( savedInstanceState);
	        setContentView(R.layout.aktionenmainview);

	        listViewAktionen = (ListView) findViewById(R.id.listViewAktionen);
	        List<InfoListenEintrag> infolisteneintrag = new ArrayList<InfoListenEintrag>();

	        alleAktionen = AktionenHelpers.GetListAktionen(); // Aktions liste Laden

	        // With no Aktionen a single placeholder row is shown, which the click handler ignores.
	        if (alleAktionen.isEmpty() == true) 
	            infolisteneintrag.add(new InfoListenEintrag("Derzeit keine Aktionen eingetragen"));
	         else
				for (Aktion aktion : alleAktionen) 
					infolisteneintrag.add(new InfoListenEintrag(aktion.Firma));
			
			
			InfoArrayAdapter adapter = new InfoArrayAdapter(this, R.layout.twolineitem, infolisteneintrag);
			listViewAktionen.setAdapter(adapter);

			listViewAktionen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {

					// Guards against taps on the placeholder row, which has no matching Aktion.
					if (alleAktionen.isEmpty() == false) {

						// Shown before the worker starts; it is closed after the download or by
						// ShowDownloadError on failure.
						dialog = ProgressDialog.show(AktionenActivity.this, "",
								"Es wird geladen. Bitte Warten ...", true);

						final Thread thread = new Thread(new Runnable() {
							public void run() {
								try {
									// Runs on the worker thread because the download blocks; the
									// file is then read from saveDir under the same Filename.
									Helpers.DownloadHttpFile(
											alleAktionen.get(position).Filename,false);

									if (dialog != null) {
										dialog.dismiss();
										try {

											File file = new File(Helpers.saveDir
													+ "/"+ alleAktionen.get(position).Filename);

											Intent i = new Intent();
											i.setAction(Intent.ACTION_VIEW);
											Uri uri = Uri.fromFile(file);
											i.setData(uri);

											i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											// Targets one specific viewer component; if it is not
											// installed, startActivity throws and the catch shows
											// the install prompt.
											i.setComponent(new ComponentName(
													"com.adobe.reader",
													"com.adobe.reader.AdobeReader"));
											startActivity(i);

											if (dialog != null)
												dialog.dismiss();

										} catch (Exception ex) {

											// Dialoge nur im UI-Thread anzeigen
											runOnUiThread(new Runnable() {
												public void run() {
													AlertDialog.Builder adbuilder = new AlertDialog.Builder(AktionenActivity.this);
													adbuilder.setMessage("Bitte installieren sie Acrobat Reader");
													adbuilder.setCancelable(true);

													AlertDialog ad = adbuilder.create();
													ad.show();
												}
											});
										}
									}
								} catch (Exception e) {
									// Any download failure is handed to ShowDownloadError together
									// with the still open dialog.
									Helpers.ShowDownloadError(AktionenActivity.this, dialog);
								}

							}
						});
						thread.start();
					}
				}
			});
	        
	    }
}
