/*
 * Lists picture links from PicsHelpers.GetListPics by name and opens the tapped one in
 * WebViewActivity. The adapter rows are built in the same order as allePics, so a row's position
 * indexes straight back into that list. Entries flagged Foto also get a warning toast before the
 * page opens.
 */
package com.belneVo;

import BusinessLogic.PicsHelpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.belneVo.ArrayAdapters.InfoArrayAdapter;
import com.belneVo.Classes.InfoListenEintrag;
import com.belneVo.Classes.PicsLinks;

import java.util.ArrayList;
import java.util.List;

public class PicsActivity extends Activity{
		public List<PicsLinks> allePics;
		public ListView listViewPics;
		public ProgressDialog dialog;
		public void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			setContentView(R.layout.picsmainview);
			
			listViewPics = (ListView) findViewById(R.id.listViewPics);
			// One InfoListenEintrag per PicsLinks, in list order; an empty list simply gives an
			// empty ListView.
			List<InfoListenEintrag> infolisteneintrag = new ArrayList<InfoListenEintrag>();
			
			allePics = PicsHelpers.GetListPics();
			
			for (PicsLinks p : allePics){
				infolisteneintrag.add(new InfoListenEintrag(p.Name));
			}
			
			InfoArrayAdapter adapter = new InfoArrayAdapter(this, R.layout.twolineitem, infolisteneintrag);
			
			listViewPics.setAdapter(adapter);
			
			listViewPics.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					if (allePics.get(position).Foto == true){
						// The long toast is queued twice, so the notice stays on screen for two
						// toast durations.
						for (int i=0; i<2; i++){
							Toast.makeText(getApplicationContext(), "Falls das Foto nicht korrekt angezeigt wird ist diese Funktion auf Ihrem Gerät leider nicht verfügbar.", Toast.LENGTH_LONG).show();
						}
					}
					
					Intent intent = new Intent(PicsActivity.this, WebViewActivity.class);
			    	// The URL and the Foto flag are passed under the keys "Link" and "3D".
			    	intent.putExtra("Link", allePics.get(position).URL);
			    	intent.putExtra("3D", allePics.get(position).Foto);
					startActivity(intent);				
				}
			});			
		}
}
