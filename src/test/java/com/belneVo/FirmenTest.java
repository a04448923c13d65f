/*
 * Robolectric tests for the company and gastronomy lists and the detail page they open. Each test
 * starts the app against the stub server and taps list rows. It then checks the intent extras, the
 * HTML written to temp.html in saveDir, and the buttons and menu of WebViewActivity. naechste
 * takes the next started intent off the shadow's queue, so every click that should start something
 * is followed by its own check.
 */
package com.belneVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import BusinessLogic.Helpers;
import BusinessLogic.TimesHelperTest;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.belneVo.Classes.ListenEintrag;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

public class FirmenTest extends AppTestBasis {

	@Test
	public void firmenNachBrancheMitAmpelUndDetailseite() throws Exception {
		// The clock is set to 03:00 before the app starts, so the traffic lights are worked out
		// for that hour; at that time only the last company is green.
		TimesHelperTest.setzeUhrzeit(3, 0);
		FirmenActivity firmen = ueberKnopf(R.id.btnFirmen, FirmenActivity.class);
		ListView liste = FirmenActivity.listviewfirmen;
		// Sector rows and company rows share one list; sector rows carry an empty Offen value and
		// no light.
		assertEquals(List.of("Bau", "Baumeister Huber", "Handel", "Elektro Maier", "Kaufhaus Altheim", "Tankstelle Rund um die Uhr"), zeilen(liste));
		List<String> ampeln = new ArrayList<String>();
		for (ListenEintrag eintrag : FirmenActivity.firmalisteneintrag)
			ampeln.add(eintrag.Offen);
		assertEquals(List.of("", "ampel_rot1.png", "", "ampel_rot1.png", "ampel_rot1.png", "ampel_gruen1.png"), ampeln);
		assertNotNull(((ImageView) liste.getAdapter().getView(5, null, liste).findViewById(R.id.Logo)).getDrawable());

		// Position 1 is the first company under Bau. The tap writes its page to temp.html and
		// passes phone, address and homepage along as extras.
		tippe(liste, 1);
		Intent detail = naechste(firmen);
		assertEquals("file:///" + Helpers.saveDir + "/temp.html", detail.getStringExtra("Link"));
		assertEquals("0043772212345", detail.getStringExtra("Telefon"));
		assertEquals("Stadtplatz 3", detail.getStringExtra("Adresse"));
		assertEquals("http://www.baumeister-huber.example", detail.getStringExtra("Homepage"));
		String html = lies(Helpers.saveDir + "/temp.html");
		// The page holds the logo path under saveDir, both opening ranges joined by a comma, and
		// Geschlossen for closed days.
		for (String teil : new String[] { "Baumeister Huber", Helpers.saveDir + "/Images/Logos/Firmen/bau.png", "seit 1950.", "07:00-12:00, 13:00-17:00", "Geschlossen" })
			assertTrue(teil, html.contains(teil));

		// For Elektro Maier the page carries appointment text and none of the hours 08:00-18:00.
		tippe(liste, 3);
		html = lies(Helpers.saveDir + "/temp.html");
		assertTrue(html.contains("Elektro Maier") && html.contains("telefonische") && html.contains("Terminvereinbarung!"));
		assertFalse(html.contains("08:00-18:00"));
	}

	@Test
	public void sucheFindetNameUndBeschreibungOhneGrossKleinLeerZeigtAlle() {
		FirmenActivity firmen = ueberKnopf(R.id.btnFirmen, FirmenActivity.class);
		// Search matches name and description regardless of case and keeps the sector row above
		// each hit; an empty text brings back all six rows.
		firmen.et.setText("MAIER");
		assertEquals(List.of("Handel", "Elektro Maier"), zeilen(FirmenActivity.listviewfirmen));
		firmen.et.setText("spielwaren");
		assertEquals(List.of("Handel", "Kaufhaus Altheim"), zeilen(FirmenActivity.listviewfirmen));
		firmen.et.setText("");
		assertEquals(6, zeilen(FirmenActivity.listviewfirmen).size());
	}

	@Test
	public void gastronomieMitAmpelUndRuhetagAufDerDetailseite() throws Exception {
		GastronomieActivity gastro = ueberKnopf(R.id.btnGastronomie, GastronomieActivity.class);
		// This list has no sector rows, so every position is a business with a logo.
		assertEquals(List.of("Gasthof Zur Post", "Bar Nachtschicht", "Café Zentral"), zeilen(gastro.listviewwirten));
		for (int i = 0; i < 3; i++)
			assertNotNull(((ImageView) gastro.listviewwirten.getAdapter().getView(i, null, gastro.listviewwirten).findViewById(R.id.Logo)).getDrawable());
		tippe(gastro.listviewwirten, 0);
		Intent detail = naechste(gastro);
		assertEquals("file:///" + Helpers.saveDir + "/temp.html", detail.getStringExtra("Link"));
		assertEquals("0043772211111", detail.getStringExtra("Telefon"));
		String html = lies(Helpers.saveDir + "/temp.html");
		assertTrue(html.contains("Gasthof Zur Post") && html.contains("Ruhetag") && html.contains("10:00-14:00, 17:00-23:00"));
	}

	@Test
	public void detailseiteKarteTelefonHomepageUndMenue() {
		FirmenActivity firmen = ueberKnopf(R.id.btnFirmen, FirmenActivity.class);
		tippe(FirmenActivity.listviewfirmen, 1);
		WebViewActivity seite = oeffne(firmen, WebViewActivity.class);
		// A page opened from a company row shows map, phone and homepage buttons and builds an
		// options menu whose items repeat them.
		assertEquals("file:///" + Helpers.saveDir + "/temp.html", shadowOf(seite.wv).getLastLoadedUrl());
		for (View knopf : new View[] { seite.btnKarte, seite.btnTelefon, seite.btnHomePage })
			assertEquals(View.VISIBLE, knopf.getVisibility());
		RoboMenu menu = new RoboMenu(seite);
		// The menu has to be filled by onCreateOptionsMenu before findItem can return its items.
		assertTrue(seite.onCreateOptionsMenu(menu));

		seite.btnKarte.performClick();
		assertKarte(seite);
		seite.onOptionsItemSelected(menu.findItem(R.id.menu_directions));
		assertKarte(seite);
		seite.btnHomePage.performClick();
		assertEquals("http://www.baumeister-huber.example", link(seite));
		seite.onOptionsItemSelected(menu.findItem(R.id.menu_website));
		assertEquals("http://www.baumeister-huber.example", link(seite));
		seite.btnTelefon.performClick();
		// The dialog shows the national number 0772212345, while the call goes to the
		// international form taken from the Telefon extra.
		assertAnruf(seite, "0772212345", "tel:0043772212345");
		seite.onOptionsItemSelected(menu.findItem(R.id.menu_call));
		assertAnruf(seite, "0772212345", "tel:0043772212345");
	}

	static void assertKarte(WebViewActivity seite) {
		Intent karte = naechste(seite);
		assertEquals(Intent.ACTION_VIEW, karte.getAction());
		// The map query is the street address followed by ", Altheim".
		assertEquals(Uri.parse("geo:0,0?q=Stadtplatz 3, Altheim"), karte.getData());
	}

	@Test
	public void andereSeiteOhneKnoepfeUndMenueLeereHomepageTutNichts() {
		BelneVoActivity app = starteApp().get();
		app.findViewById(R.id.btnHomepage).performClick();
		WebViewActivity seite = oeffne(app, WebViewActivity.class);
		// A plain link page hides all three buttons, keeps built-in zoom and declines an options
		// menu.
		assertEquals("http://www.town-portal.example", shadowOf(seite.wv).getLastLoadedUrl());
		for (View knopf : new View[] { seite.btnKarte, seite.btnTelefon, seite.btnHomePage })
			assertEquals(View.INVISIBLE, knopf.getVisibility());
		assertTrue(seite.wv.getSettings().getBuiltInZoomControls());
		assertFalse(seite.onCreateOptionsMenu(new RoboMenu(seite)));

		app.findViewById(R.id.btnFirmen).performClick();
		FirmenActivity firmen = oeffne(app, FirmenActivity.class);
		// For the row at position 3, neither the homepage button nor the website item starts
		// anything.
		tippe(FirmenActivity.listviewfirmen, 3);
		seite = oeffne(firmen, WebViewActivity.class);
		RoboMenu menu = new RoboMenu(seite);
		seite.onCreateOptionsMenu(menu);
		seite.btnHomePage.performClick();
		seite.onOptionsItemSelected(menu.findItem(R.id.menu_website));
		assertNull(naechste(seite));
	}
}
