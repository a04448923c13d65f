/*
 * Shows one event received through the intent and offers to add it to a calendar. onCreate reads
 * the event from the serializable extra, sets the layout and fills the views through EnterDetails.
 * The save button builds a calendar edit intent from the same event.
 */
package com.belneVo;

import BusinessLogic.TimesHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belneVo.Classes.Veranstaltung;

import java.util.Calendar;

public class VeranstaltungenDetailActivity extends Activity {

	public Veranstaltung currentVeranstaltung;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		// The key is the one VeranstaltungenActivity uses. A missing extra leaves the field null,
		// and EnterDetails then throws inside the try below.
		currentVeranstaltung = (Veranstaltung) i.getSerializableExtra("com.belneVo.Classes.Veranstaltung");
		
		setContentView(R.layout.eventdetailview);
		// Any exception while filling the views is printed and swallowed, so the screen keeps
		// whatever fields were set before the failure.
		try {											
			
			EnterDetails(currentVeranstaltung);
			
		} catch (Exception e) {
			e.printStackTrace();				
		}
	}
	
	
	private void EnterDetails(final Veranstaltung selEvent)
	{
		TextView txtEventName = (TextView) findViewById(R.id.textViewEventName);
		TextView txtOrt = (TextView) findViewById(R.id.TextViewOrt);
		TextView txtUhrzeit = (TextView) findViewById(R.id.TextViewUhrzeit);
		TextView txtDatum = (TextView) findViewById(R.id.TextViewDatum);
		
		final Button btnTerminspeichern = (Button) findViewById(R.id.btnSpeichern);
				
		TextView txtInfo = (TextView) findViewById(R.id.textViewEventInfoText);

		txtEventName.setText(selEvent.Name);
		txtOrt.setText(selEvent.Ort);
		
		// Same format as the list rows: day, ". ", month name, a space and the year.
		String datum = String.valueOf(selEvent.Tag.get(Calendar.DAY_OF_MONTH)) + ". " + TimesHelper.GetMonthNameforInt(selEvent.Tag.get(Calendar.MONTH)) + " " + String.valueOf(selEvent.Tag.get(Calendar.YEAR));
		
		txtDatum.setText(datum);
		
		String hour = String.valueOf(selEvent.Tag.get(Calendar.HOUR_OF_DAY));
		String minute = String.valueOf(selEvent.Tag.get(Calendar.MINUTE));
		
		// A minute below 10 gets a leading zero: hour 14, minute 5 gives "14:05". Hours are not
		// padded, so hour 9 gives "9:00".
		if (minute.length() == 1)
		{
			txtUhrzeit.setText(hour + ":0" + minute);
		}
		else
		{
			txtUhrzeit.setText(hour + ":" + minute);
		}
		
		txtInfo.setText(selEvent.Beschreibung);
		
		btnTerminspeichern.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_EDIT);
				intent.setType("vnd.android.cursor.item/event");                
				// Reads the field rather than selEvent; both refer to the same object here. Times
				// are epoch milliseconds taken from Tag.
				intent.putExtra("beginTime", currentVeranstaltung.Tag.getTimeInMillis());
				intent.putExtra("allDay", false); 
				// The end is begin plus 60*60*1000 = 3,600,000 ms, so an event at 14:00 is
				// proposed as 14:00 to 15:00.
				intent.putExtra("endTime", currentVeranstaltung.Tag.getTimeInMillis()+60*60*1000);
				intent.putExtra("title", currentVeranstaltung.Name);
				intent.putExtra("description", currentVeranstaltung.Beschreibung);
				intent.putExtra("eventLocation",currentVeranstaltung.Ort);		                

				startActivity(intent);		
			}
		});
		
		
	}
}
