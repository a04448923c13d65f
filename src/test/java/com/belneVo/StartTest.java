/*
 * Tests the app's start in Robolectric. Each test launches BelneVoActivity through starteApp, then
 * checks saved files, views, dialogs and fired intents. Some tests point Helpers.rootURL or
 * Helpers.httpTwitterURL elsewhere between two starts, so the order of steps matters. The last
 * test calls Helpers.DownloadHttpFile directly.
 */
package com.belneVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import BusinessLogic.Helpers;
import BusinessLogic.SystemHelpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBasis {

	@Test
	public void updateSpeichertDatenUndZeigtHauptseite() throws Exception {
		BelneVoActivity app = starteApp().get();
		// Each of these eight files must match its copy under stubs/BelneVo byte for byte, so a
		// finished update stores every listed file unchanged.
		for (String datei : new String[] { "tickerViewBack.jpg", "Aktion.txt", "Wirte.txt", "Firmen.txt", "Events.txt", "Arzte.txt", "Rss.txt", "Pics.txt" })
			assertArrayEquals(datei, Files.readAllBytes(Path.of("stubs/BelneVo", datei)), Files.readAllBytes(new File(Helpers.saveDir, datei).toPath()));
		for (int knopf : KNOEPFE)
			assertNotNull(((ImageView) app.findViewById(knopf)).getDrawable());
		assertNotNull(app.findViewById(R.id.tickerView));
		// A successful start shows exactly one dialog, the update notice, and it is already closed
		// when starteApp returns.
		Dialog update = ShadowDialog.getShownDialogs().get(0);
		assertEquals("Update erfolgt ...", text(update));
		assertFalse(update.isShowing());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void ohneServerFehlerUeberHauptseiteUndGespeicherteDatenBleiben() {
		// The first start fills saveDir. Port 1 on loopback then refuses connections, so the
		// second start's update fails while the saved files stay.
		starteApp();
		Helpers.rootURL = "http://127.0.0.1:1/BelneVo/";
		BelneVoActivity app = starteApp().get();
		AlertDialog fehler = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(fehler.isShowing());
		assertTrue(text(fehler).startsWith("Fehler beim Update"));
		assertNotNull(app.findViewById(R.id.btnHilfe));
		druecke(fehler, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(fehler.isShowing());
		app.findViewById(R.id.btnFirmen).performClick();
		// Six rows show that the Firmen screen still reads the data saved by the first start.
		assertEquals(6, oeffne(app, FirmenActivity.class).listviewfirmen.getAdapter().getCount());
	}

	@Test
	public void tickerZeigtErstenStatusKodiertImLauftext() throws Exception {
		BelneVoActivity app = starteApp().get();
		assertEquals("file:///" + BelneVoActivity.outputhtmlfile, shadowOf((WebView) app.findViewById(R.id.tickerView)).getLastLoadedUrl());
		String html = lies(BelneVoActivity.outputhtmlfile);
		// Only the first status reaches the marquee, with &, < and > escaped as HTML entities, and
		// the later message must not appear.
		assertTrue(html.contains("<marquee scrollamount='2' scrolldelay='5'><b>Christkindlmarkt &amp; Adventkonzert am Stadtplatz &lt;heute&gt;</b></marquee>"));
		assertFalse(html.contains("Ältere Meldung"));

		// Pointing the status feed at another path makes the next start write no marquee at all,
		// yet the main screen still appears.
		Helpers.httpTwitterURL = SERVER + "status/fehlt.xml";
		app = starteApp().get();
		assertFalse(lies(BelneVoActivity.outputhtmlfile).contains("marquee"));
		assertNotNull(app.findViewById(R.id.btnHilfe));
	}

	@Test
	public void jederKnopfOeffnetSeinenBildschirmMitLadedialog() {
		ActivityController<BelneVoActivity> start = starteApp();
		BelneVoActivity app = start.get();
		// Parallel to KNOEPFE by index: a class means the click must start that activity, and a
		// String means it must open that link.
		Object[] ziele = { HilfeActivity.class, InfoActivity.class, TourismusActivity.class, FirmenActivity.class, AktionenActivity.class,
				VeranstaltungenActivity.class, GastronomieActivity.class, PicsActivity.class, NachrichtenActivity.class,
				"http://www.town-portal.example", "http://www.facebook.com/examplepage" };
		for (int i = 0; i < KNOEPFE.length; i++) {
			app.findViewById(KNOEPFE[i]).performClick();
			Dialog laden = ShadowDialog.getLatestDialog();
			assertTrue(laden.isShowing());
			assertEquals("Es wird geladen. Bitte Warten ...", text(laden));
			if (ziele[i] instanceof String)
				assertEquals(ziele[i], link(app));
			else
				assertEquals(((Class<?>) ziele[i]).getName(), naechste(app).getComponent().getClassName());
			// A pause and resume cycle must close the loading dialog before the next button is
			// tried.
			start.pause().resume();
			assertFalse(laden.isShowing());
		}
	}

	@Test
	public void downloadNurWennDateiFehltOderGroesseAbweichtFehlerErreichtAufrufer() throws Exception {
		SystemHelpers.CreateDirectories();
		Path lokal = new File(Helpers.saveDir, "Rss.txt").toPath();
		byte[] server = Files.readAllBytes(Path.of("stubs/BelneVo/Rss.txt"));
		Helpers.DownloadHttpFile("Rss.txt", false);
		assertArrayEquals(server, Files.readAllBytes(lokal));

		// A file of the same length but different bytes is left alone, so only the size decides
		// whether to download again.
		byte[] gleichLang = new byte[server.length];
		Arrays.fill(gleichLang, (byte) 'x');
		Files.write(lokal, gleichLang);
		Helpers.DownloadHttpFile("Rss.txt", false);
		assertArrayEquals(gleichLang, Files.readAllBytes(lokal));

		// A one-byte file differs in size, so the server copy replaces it.
		Files.write(lokal, new byte[] { 'x' });
		Helpers.DownloadHttpFile("Rss.txt", false);
		assertArrayEquals(server, Files.readAllBytes(lokal));

		// With the server unreachable and true as the second argument, the failure reaches the
		// caller as IOException.
		Helpers.rootURL = "http://127.0.0.1:1/BelneVo/";
		assertThrows(IOException.class, () -> Helpers.DownloadHttpFile("Rss.txt", true));
	}
}
