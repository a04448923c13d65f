/*
 * Each test opens one screen from the main page, compares its row texts, then taps rows and checks
 * what each one starts. That can be a PDF fetched from the stub server into saveDir and handed to
 * the reader, a WebViewActivity link, a detail screen showing its own picture, or the RSS screen.
 * PDF rows are tapped first with an unreachable server, which must close the loading dialog and
 * show the error. They are then tapped again with the server restored.
 */
package com.belneVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import BusinessLogic.Helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Die Listen hinter Aktionen, Info, Tourismus, Nachrichten und Rundgang. */
public class ListenTest extends AppTestBasis {

	/** Der Bildschirm zeigt sein eigenes Bild. */
	static void zeigtBild(Activity bildschirm, int bild) {
		// Compares the resource id that the root view's picture was made from, so each screen must
		// put its own image at the content root.
		assertEquals(bild, shadowOf(((ImageView) inhalt(bildschirm)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aktionenSchickenIhrPdfAnDenReaderOhneReaderDenHinweis() throws Exception {
		AktionenActivity aktionen = ueberKnopf(R.id.btnAktionen, AktionenActivity.class);
		assertEquals(List.of("Kaufhaus Altheim", "Gasthof Zur Post"), zeilen(aktionen.listViewAktionen));
		// Row 1 fails without a server first; tippeOhneServer then restores the address, so the
		// next tap downloads the file.
		tippeOhneServer(aktionen.listViewAktionen, 1);
		tippe(aktionen.listViewAktionen, 1);
		pdfAnReader(aktionen, "Aktionen/gasthof_menue.pdf");

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tippe(aktionen.listViewAktionen, 0);
		// This hint lacks the Play Store part that the help screen's hint has.
		assertEquals("Bitte installieren sie Acrobat Reader", text(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void ohneAktionenNurDerHinweisOhneFunktion() throws Exception {
		BelneVoActivity app = starteApp().get();
		// The file is emptied after start-up so GetListAktionen reads nothing. The list then shows
		// a single placeholder row that starts nothing.
		Files.write(new File(Helpers.saveDir, "Aktion.txt").toPath(), new byte[0]);
		app.findViewById(R.id.btnAktionen).performClick();
		AktionenActivity aktionen = oeffne(app, AktionenActivity.class);
		assertEquals(List.of("Derzeit keine Aktionen eingetragen"), zeilen(aktionen.listViewAktionen));
		tippe(aktionen.listViewAktionen, 0);
		assertNull(naechste(aktionen));
	}

	@Test
	public void infoOeffnetPdfsSeitenStadtamtUndBilder() throws Exception {
		InfoActivity info = ueberKnopf(R.id.btnInfo, InfoActivity.class);
		ListView liste = info.findViewById(R.id.listViewInfo);
		assertEquals(List.of("Altstoffsammelzentrum", "Müllabfuhr", "Papiertonne", "Post", "Online Fundbüro", "Stadtbücherei", "Grünabfälle",
				"Stadtamt", "Aktuelles Wetter"), zeilen(liste));
		tippeOhneServer(liste, 1, 2);
		// Pairs of row position and the picture its detail screen must show.
		int[][] bilder = { { 0, R.drawable.asz_altheim_app }, { 3, R.drawable.post_altheim_app }, { 6, R.drawable.zauner_altheim_app } };
		for (int[] bild : bilder) {
			tippe(liste, bild[0]);
			zeigtBild(oeffne(info, InfoDetailActivity.class), bild[1]);
		}
		tippe(liste, 1);
		pdfAnReader(info, "Aktionen/muell.pdf");
		tippe(liste, 2);
		pdfAnReader(info, "Aktionen/papier.pdf");
		tippe(liste, 4);
		// Plain link rows start WebViewActivity with the Link extra.
		assertEquals("http://www.fundamt.gv.at/", link(info));
		tippe(liste, 5);
		assertEquals("http://www.stadtbibliothek-altheim.at", link(info));
		tippe(liste, 7);
		// Stadtamt uses its own screen class rather than InfoDetailActivity.
		zeigtBild(oeffne(info, StadtamtActivity.class), R.drawable.amt_altheim_app);
		tippe(liste, 8);
		assertEquals("http://www.wetter.at/wetter/oesterreich/oberoesterreich/altheim", link(info));
	}

	@Test
	public void tourismusOeffnetPdfsSeitenUndEigeneBildschirme() throws Exception {
		TourismusActivity tourismus = ueberKnopf(R.id.btnTourismus, TourismusActivity.class);
		ListView liste = tourismus.listViewTourismus;
		assertEquals(12, zeilen(liste).size());
		tippeOhneServer(liste, 0, 2, 5, 9, 10);
		// Indexed by row position, with null marking rows that are not PDFs. Row 11 lies past the
		// end of the array and is checked as a link instead.
		String[] pdfs = { "Hotel_Image", null, "bewegung", null, null, "freibad", null, null, null, "roemer", "bierland" };
		for (int i = 0; i < pdfs.length; i++)
			if (pdfs[i] != null) {
				tippe(liste, i);
				pdfAnReader(tourismus, "Aktionen/" + pdfs[i] + ".pdf");
			}
		tippe(liste, 1);
		assertEquals("http://maps.innviertel-hausruck.at/", link(tourismus));
		tippe(liste, 11);
		assertEquals("http://www.innviertel-tourismus.at", link(tourismus));

		tippe(liste, 3);
		// The fishing screen's root is a text view, not a picture.
		assertEquals("Fischen", ((TextView) inhalt(oeffne(tourismus, com.belneVo.Tourismus.FischenActivity.class))).getText().toString());
		// Each entry gives a row position, the screen class it opens and the picture that screen
		// must show.
		Object[][] bildschirme = { { 4, com.belneVo.Tourismus.FluessigActivity.class, R.drawable.fluessig_altheim_app },
				{ 6, com.belneVo.Tourismus.FreilichtmuseumActivity.class, R.drawable.freilicht_altheim_app },
				{ 7, com.belneVo.Tourismus.KirchenActivity.class, R.drawable.kirchen_altheim_app },
				{ 8, com.belneVo.Tourismus.OchzethausActivity.class, R.drawable.ochzet_altheim_app } };
		for (Object[] bildschirm : bildschirme) {
			tippe(liste, (Integer) bildschirm[0]);
			zeigtBild(oeffne(tourismus, (Class<? extends Activity>) bildschirm[1]), (Integer) bildschirm[2]);
		}
	}

	@Test
	public void nachrichtenPdfsRssUndVereinsseite() throws Exception {
		NachrichtenActivity nachrichten = ueberKnopf(R.id.btnNachrichten, NachrichtenActivity.class);
		ListView liste = nachrichten.listViewNachrichten;
		assertEquals(List.of("Standort Zeitung", "Stadtnachrichten", "Aktuelle Nachrichten", "SK Altheim"), zeilen(liste));
		tippeOhneServer(liste, 0, 1);
		tippe(liste, 0);
		pdfAnReader(nachrichten, "Aktionen/Standort.pdf");
		tippe(liste, 1);
		pdfAnReader(nachrichten, "Aktionen/bgmbrief.pdf");
		tippe(liste, 2);
		oeffne(nachrichten, RssActivity.class);
		tippe(liste, 3);
		assertTrue(link(nachrichten).startsWith("http://vereine.fussballoesterreich.at/ooe/SkAltheim/"));
	}

	@Test
	public void rssZeigtTitelUndOeffnetLinkOhneFeedKeineVerbindung() throws Exception {
		NachrichtenActivity nachrichten = ueberKnopf(R.id.btnNachrichten, NachrichtenActivity.class);
		tippe(nachrichten.listViewNachrichten, 2);
		RssActivity rss = oeffne(nachrichten, RssActivity.class);
		// Titles appear in feed order, and a tapped item opens its link in WebViewActivity.
		assertEquals(List.of("Straßensperre in der Braunauer Straße", "Neuer Spielplatz eröffnet"), zeilen(rss.listViewNachrichten));
		tippe(rss.listViewNachrichten, 1);
		assertEquals(SERVER + "rss/spielplatz.html", link(rss));

		// Rewrites the saved feed list with one §-separated line that points at a feed the stub
		// server does not have.
		Files.writeString(new File(Helpers.saveDir, "Rss.txt").toPath(), SERVER + "rss/fehlt.xml§Stadtnachrichten§UTF-8\n");
		tippe(nachrichten.listViewNachrichten, 2);
		RssActivity ohneFeed = oeffne(nachrichten, RssActivity.class);
		// The failed feed becomes a single message row; tapping it closes the dialog and starts
		// nothing.
		assertEquals(List.of("Keine Internetverbindung!"), zeilen(ohneFeed.listViewNachrichten));
		tippe(ohneFeed.listViewNachrichten, 0);
		assertFalse(ohneFeed.dialog.isShowing());
		assertNull(naechste(ohneFeed));
	}

	@Test
	public void rundgangOeffnetLinksUndFotoModus() {
		PicsActivity pics = ueberKnopf(R.id.btnRundgang, PicsActivity.class);
		assertEquals(List.of("Stadtplatz", "Pfarrkirche 360°"), zeilen(pics.listViewPics));
		tippe(pics.listViewPics, 0);
		Intent normal = naechste(pics);
		assertEquals(SERVER + "rundgang/stadtplatz.html", normal.getStringExtra("Link"));
		// Passing true as the default proves the 3D extra was explicitly set to false for a normal
		// row.
		assertFalse(normal.getBooleanExtra("3D", true));

		tippe(pics.listViewPics, 1);
		// The second row is a photo: it shows a hint toast and opens the page in landscape and
		// full screen, with the picture view shown and all buttons hidden.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Falls das Foto nicht korrekt angezeigt wird"));
		WebViewActivity foto = oeffne(pics, WebViewActivity.class);
		assertEquals(SERVER + "rundgang/pfarrkirche.html", shadowOf(foto.wv).getLastLoadedUrl());
		assertEquals(View.VISIBLE, foto.findViewById(R.id.imageView1).getVisibility());
		for (View knopf : new View[] { foto.btnKarte, foto.btnTelefon, foto.btnHomePage })
			assertEquals(View.INVISIBLE, knopf.getVisibility());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, foto.getRequestedOrientation());
		assertTrue((foto.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}
}
