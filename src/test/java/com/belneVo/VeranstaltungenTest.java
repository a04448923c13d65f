/*
 * Walks the event screen from the main menu to a detail page and on to the calendar intent.
 * TimesHelper.currentCalendar is pinned before the click, so the list that VeranstaltungenActivity
 * builds is fixed to these rows.
 */
package com.belneVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import BusinessLogic.TimesHelper;

import android.content.Intent;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class VeranstaltungenTest extends AppTestBasis {

	@Test
	public void kommendeVeranstaltungenNachMonatMitDetailUndKalender() {
		BelneVoActivity app = starteApp().get();
		TimesHelper.currentCalendar = new GregorianCalendar(2027, Calendar.JANUARY, 1);
		app.findViewById(R.id.btnVeranstaltungen).performClick();
		VeranstaltungenActivity events = oeffne(app, VeranstaltungenActivity.class);
		// Month names are header rows among the events: positions 0 and 3 are März and April, and
		// 1, 2 and 4 are events.
		assertEquals(List.of("März", "Frühlingsmarkt", "Osterkonzert", "April", "Flohmarkt"), zeilen(events.listviewevents));

		// Tapping a header row starts no activity.
		tippe(events.listviewevents, 0);
		assertNull(naechste(events));
		tippe(events.listviewevents, 1);
		VeranstaltungenDetailActivity detail = oeffne(events, VeranstaltungenDetailActivity.class);
		assertEquals("Frühlingsmarkt", text(detail, R.id.textViewEventName));
		assertEquals("Stadtplatz", text(detail, R.id.TextViewOrt));
		assertEquals("5. März 2027", text(detail, R.id.TextViewDatum));
		assertEquals("14:05", text(detail, R.id.TextViewUhrzeit));
		assertEquals("Markt mit regionalen Produkten", text(detail, R.id.textViewEventInfoText));

		detail.findViewById(R.id.btnSpeichern).performClick();
		Intent kalender = naechste(detail);
		// The calendar entry starts at the event's date and time and ends 3600000 ms, one hour,
		// later.
		long beginn = new GregorianCalendar(2027, Calendar.MARCH, 5, 14, 5).getTimeInMillis();
		assertEquals(Intent.ACTION_EDIT, kalender.getAction());
		assertEquals("vnd.android.cursor.item/event", kalender.getType());
		assertEquals(beginn, kalender.getLongExtra("beginTime", 0));
		assertEquals(beginn + 3600000, kalender.getLongExtra("endTime", 0));
		assertEquals("Frühlingsmarkt", kalender.getStringExtra("title"));
		assertEquals("Markt mit regionalen Produkten", kalender.getStringExtra("description"));
		assertEquals("Stadtplatz", kalender.getStringExtra("eventLocation"));

		tippe(events.listviewevents, 4);
		// Row 4 is Flohmarkt. Its hour shows without a leading zero, while the minutes keep two
		// digits, as in 14:05.
		assertEquals("9:00", text(oeffne(events, VeranstaltungenDetailActivity.class), R.id.TextViewUhrzeit));
	}
}
