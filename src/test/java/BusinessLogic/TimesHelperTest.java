/*
 * Checks TimesHelper's open-or-closed test and its per-day opening-hour texts. Each check builds
 * an Oeffnungszeit whose weekdays are all alike, then shifts the default time zone so the current
 * local time is a chosen hour. The @After method undoes that changed default zone after every
 * test.
 */
package BusinessLogic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belneVo.Classes.Oeffnungszeit;

import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class TimesHelperTest {

	@After
	public void zeitzoneZurueck() {
		TimeZone.setDefault(null);
	}

	/** Verschiebt die Zeitzone so, dass die Uhr hier jetzt stunde:minute zeigt. */
	public static void setzeUhrzeit(int stunde, int minute) {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Offset in minutes between the wanted time and the current UTC time. At 10:15 UTC, asking
		// for 03:00 gives 180 - 615 = -435 minutes, so the zone is -7:15 and the local clock reads
		// 03:00.
		int versatz = stunde * 60 + minute - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE);
		TimeZone.setDefault(new SimpleTimeZone(versatz * 60000, "Test"));
	}

	/** Jeder Wochentag gleich, damit der heutige Tag keine Rolle spielt. */
	static Oeffnungszeit woche(String start, String ende, String start2, String ende2) {
		// Seven days of four entries each: first start, first end, second start, second end.
		String[] offen = new String[28];
		for (int i = 0; i < 28; i += 4) {
			offen[i] = start;
			offen[i + 1] = ende;
			offen[i + 2] = start2;
			offen[i + 3] = ende2;
		}
		return new Oeffnungszeit(TimesHelper.CreateTage(offen));
	}

	static boolean offenUm(Oeffnungszeit zeit, int stunde, int minute) {
		setzeUhrzeit(stunde, minute);
		return TimesHelper.CheckOeffnungszeiten(zeit);
	}

	@Test
	public void offenInBeidenBereichenNichtDazwischenNichtAmRuhetag() {
		Oeffnungszeit zeit = woche("08:00", "12:00", "14:00", "18:00");
		assertTrue(offenUm(zeit, 9, 30));
		assertTrue(offenUm(zeit, 15, 30));
		assertFalse(offenUm(zeit, 13, 0));
		assertFalse(offenUm(woche("-1", "-1", "-1", "-1"), 10, 0));
	}

	@Test
	public void endeNachMitternachtBleibtBisZumEndeOffen() {
		// An end before the start runs past midnight: 18:00-02:00 counts 23:00 and 01:00 as open
		// and 03:00 and noon as closed.
		Oeffnungszeit bar = woche("18:00", "02:00", "18:00", "02:00");
		assertTrue(offenUm(bar, 23, 0));
		assertTrue(offenUm(bar, 1, 0));
		assertFalse(offenUm(bar, 3, 0));
		assertFalse(offenUm(bar, 12, 0));
	}

	@Test
	public void texteFuerEinenZweiBereicheUndGeschlossen() {
		String[] offen = new String[28];
		Arrays.fill(offen, "-1");
		// Only the first two days get hours. The first day repeats 08:00-12:00 as its second range
		// and shows it only once; the other five days stay "-1" and get the closed wording of each
		// method.
		System.arraycopy(new String[] { "08:00", "12:00", "08:00", "12:00", "08:00", "12:00", "14:00", "18:00" }, 0, offen, 0, 8);
		Oeffnungszeit zeit = new Oeffnungszeit(TimesHelper.CreateTage(offen));
		assertArrayEquals(texte("Keine Ordination"), TimesHelper.ParseOeffnungszeitenArzt(zeit));
		assertArrayEquals(texte("Ruhetag"), TimesHelper.ParseOeffnungszeiten(zeit));
		assertArrayEquals(texte("Geschlossen"), TimesHelper.ParseFirmaOeffnungszeiten(zeit));
	}

	static String[] texte(String zu) {
		return new String[] { "08:00-12:00", "08:00-12:00, 14:00-18:00", zu, zu, zu, zu, zu };
	}
}
