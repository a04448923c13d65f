/*
 * Lists events grouped under month headers and opens a detail screen for the event the user taps.
 * onCreate takes all events from EventHelpers and asks TimesHelper for the months. For each month
 * it adds a header row followed by every event whose Tag falls in that month. A tap finds the
 * event by the row's displayed name and passes it as a serializable extra to
 * VeranstaltungenDetailActivity.
 */
package com.belneVo;

import BusinessLogic.EventHelpers;
import BusinessLogic.TimesHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belneVo.ArrayAdapters.MyArrayAdapter;
import com.belneVo.Classes.ListenEintrag;
import com.belneVo.Classes.Veranstaltung;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VeranstaltungenActivity extends Activity {

	public ListView listviewevents;
	public List<Veranstaltung> alleEvents;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eventmainview);
		
		alleEvents = EventHelpers.GetListEvents();
		
		//Monate ermitteln und Liste erstellen
		List<Integer> monate  = TimesHelper.GetMonate(alleEvents);
		List<ListenEintrag> eventlisteneintrag = new ArrayList<ListenEintrag>();
		
		// Rows follow the order of monate, and within a month the order of alleEvents. An event
		// whose month is missing from monate gets no row.
		for (Integer i : monate)
		{
			eventlisteneintrag.add(new ListenEintrag("Branche", "", TimesHelper.GetMonthNameforInt(i), ""));
			
			for (Veranstaltung event : alleEvents)
			{				
				if (i.equals(event.Tag.get(Calendar.MONTH)))
				{
					String offen = "";
					// Day 3 gives "3. ", then the month name from TimesHelper, a space and the
					// year. The detail screen builds the same string.
					String datum = String.valueOf(event.Tag.get(Calendar.DAY_OF_MONTH)) + ". " + TimesHelper.GetMonthNameforInt(event.Tag.get(Calendar.MONTH)) + " " + String.valueOf(event.Tag.get(Calendar.YEAR));
					
					eventlisteneintrag.add(new ListenEintrag(event.Name, datum, "", offen));
					System.out.println(event.Name);
				}					
			}								
		}
		MyArrayAdapter adapter = new MyArrayAdapter(this, R.layout.twolineitem, eventlisteneintrag);						
		
		listviewevents = (ListView) findViewById(R.id.listViewEvents);
		listviewevents.setAdapter(adapter);
		
		listviewevents.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				//Wenn es ein Monat ist, tue nichts
				try{
				TextView name = (TextView) view.findViewById(R.id.Name);
				Veranstaltung selEvent = null;
								
				String eventName = (String)name.getText();
				// The loop has no break, so when two events share a name the last one in
				// alleEvents is opened.
				for (Veranstaltung v : alleEvents)
				{
					if (v.Name.equals(eventName))
						selEvent = v;
				}					
				
				if (selEvent!=null)
				{	
					Intent detailVeranstaltungIntent = new Intent(VeranstaltungenActivity.this, VeranstaltungenDetailActivity.class);
					// This key must match the one read with getSerializableExtra in
					// VeranstaltungenDetailActivity.
					detailVeranstaltungIntent.putExtra("com.belneVo.Classes.Veranstaltung", selEvent);
	    			startActivity(detailVeranstaltungIntent);
	    			System.out.println(position);
					
				}
				}
				catch(Exception ex)
				{
				}
			}
		});		
	}
}
