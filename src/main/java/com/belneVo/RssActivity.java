/*
 * Shows the titles of the messages from NachrichtenHelpers.GetListNachrichten and opens a tapped
 * message's link in WebViewActivity. An empty list is taken as having no internet connection and
 * is shown as one placeholder row. Tapping a real row first shows a progress dialog, which onPause
 * dismisses once the web view covers this activity.
 */
package com.belneVo;

import BusinessLogic.NachrichtenHelpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belneVo.ArrayAdapters.InfoArrayAdapter;
import com.belneVo.Classes.InfoListenEintrag;
import com.belneVo.RssHandling.Message;

import java.util.ArrayList;
import java.util.List;

public class RssActivity extends Activity {
	public List<Message> alleNachrichten;
	public ListView listViewNachrichten;
	ProgressDialog dialog;
	
	@Override
    public void onPause(){
    	super.onPause();
    	// The field starts as an unshown ProgressDialog and is replaced on each tap, so dismiss
    	// acts on the latest one.
    	if(dialog != null) {
    		dialog.dismiss();
    	}
    }
		
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rssmainview);
                
        listViewNachrichten = (ListView) findViewById(R.id.listViewRss);
        
        // Created up front so onPause always finds a dialog before any tap.
        dialog = new ProgressDialog(this);
        
        List<InfoListenEintrag> infolisteneintrag = new ArrayList<InfoListenEintrag>();
        		
		alleNachrichten = NachrichtenHelpers.GetListNachrichten();   
		
		// An empty result is read as no connection rather than as no news.
		if (alleNachrichten.isEmpty()){
			infolisteneintrag.add(new InfoListenEintrag("Keine Internetverbindung!"));
		} else {
			for (Message n : alleNachrichten){
				infolisteneintrag.add(new InfoListenEintrag(n.getTitle()));
			}
		}
		
		InfoArrayAdapter adapter = new InfoArrayAdapter(this, R.layout.twolineitem, infolisteneintrag);
		
		listViewNachrichten.setAdapter(adapter);
		
		listViewNachrichten.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {				
				// Skips the placeholder row: with no messages, get(position) would fail.
				if (alleNachrichten.isEmpty() == false) {
				// Indeterminate spinner with an empty title; it is removed in onPause when
				// WebViewActivity starts.
				dialog = ProgressDialog.show(RssActivity.this, "", "Es wird geladen. Bitte Warten ...", true);
				Intent intent = new Intent(RssActivity.this, WebViewActivity.class);
		    	intent.putExtra("Link", alleNachrichten.get(position).getLink());
				startActivity(intent);				
				}
			}
		});
    }
}
