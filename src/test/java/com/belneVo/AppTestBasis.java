package com.belneVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import BusinessLogic.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.SimpleFileServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Serves stubs/ on loopback, points the app at it and starts it from its launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBasis {

	static final String SERVER = "http://127.0.0.1:18642/";
	static final int[] KNOEPFE = { R.id.btnHilfe, R.id.btnInfo, R.id.btnTourismus, R.id.btnFirmen, R.id.btnAktionen,
			R.id.btnVeranstaltungen, R.id.btnGastronomie, R.id.btnRundgang, R.id.btnNachrichten, R.id.btnHomepage, R.id.btnFacebook };

	@Before
	public void stubsBereitstellen() throws Exception {
		// Einmal je JVM: die Testklassen können in mehreren Sandboxes geladen werden
		if (System.getProperty("stubs.server") == null) {
			SimpleFileServer.createFileServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18642),
					Path.of("stubs").toAbsolutePath(), SimpleFileServer.OutputLevel.NONE).start();
			System.setProperty("stubs.server", SERVER);
		}
		Helpers.rootURL = SERVER + "BelneVo/";
		Helpers.httpTwitterURL = SERVER + "status/user_timeline.xml";
		Helpers.saveDir = new File(Environment.getExternalStorageDirectory(), "/Android/data/com.belneVo/files/BelneVo/");
		BelneVoActivity.outputhtmlfile = Helpers.saveDir + "/temp.html";
	}

	@After
	public void zeitzoneZurueck() {
		TimeZone.setDefault(null);
	}

	/** Startet die App wie der Launcher und wartet, bis das Update fertig ist. */
	static ActivityController<BelneVoActivity> starteApp() {
		Set<Thread> vorher = Thread.getAllStackTraces().keySet();
		Intent launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.belneVo");
		ActivityController<BelneVoActivity> app = Robolectric.buildActivity(BelneVoActivity.class, launcher).setup();
		warte(vorher);
		return app;
	}

	/** Startet die App und öffnet den Bildschirm hinter einem Knopf der Hauptseite. */
	static <T extends Activity> T ueberKnopf(int knopf, Class<T> bildschirm) {
		BelneVoActivity app = starteApp().get();
		app.findViewById(knopf).performClick();
		return oeffne(app, bildschirm);
	}

	/** Wartet auf die Threads, die seit vorher gestartet wurden, und arbeitet den UI-Thread ab. */
	static void warte(Set<Thread> vorher) {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (!vorher.contains(t) && !t.isDaemon())
				try {
					t.join(20000);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Die Activity, die von zuletzt gestartet wurde, aufgebaut mit ihrem Intent. */
	static <T extends Activity> T oeffne(Activity von, Class<T> erwartet) {
		Intent intent = naechste(von);
		assertEquals(erwartet.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(erwartet, intent).setup().get();
	}

	/** Tippt auf eine Zeile, wie sie der Adapter zeigt, und wartet auf gestartete Threads. */
	static void tippe(ListView liste, int position) {
		Set<Thread> vorher = Thread.getAllStackTraces().keySet();
		View zeile = liste.getAdapter().getView(position, null, liste);
		liste.performItemClick(zeile, position, position);
		warte(vorher);
	}

	/** Ohne Server schließt jede dieser Zeilen ihren Ladedialog und meldet den Fehler. */
	static void tippeOhneServer(ListView liste, int... positionen) {
		Helpers.rootURL = "http://127.0.0.1:1/BelneVo/";
		for (int position : positionen) {
			tippe(liste, position);
			List<Dialog> gezeigt = ShadowDialog.getShownDialogs();
			Dialog laden = gezeigt.get(gezeigt.size() - 2);
			assertEquals("Es wird geladen. Bitte Warten ...", text(laden));
			assertFalse(laden.isShowing());
			assertEquals("Fehler beim Laden, Bitte Internetverbindung überprüfen oder aktivieren", text(gezeigt.get(gezeigt.size() - 1)));
		}
		Helpers.rootURL = SERVER + "BelneVo/";
	}

	static Intent naechste(Activity von) {
		return shadowOf(von).getNextStartedActivity();
	}

	static String link(Activity von) {
		Intent intent = naechste(von);
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("Link");
	}

	/** Die Datei wurde vom Server geladen und an den PDF Reader geschickt. */
	static void pdfAnReader(Activity von, String datei) throws Exception {
		Intent pdf = naechste(von);
		File lokal = new File(Helpers.saveDir, datei);
		assertEquals(Intent.ACTION_VIEW, pdf.getAction());
		assertEquals(new ComponentName("com.adobe.reader", "com.adobe.reader.AdobeReader"), pdf.getComponent());
		assertEquals(Uri.fromFile(lokal), pdf.getData());
		assertArrayEquals(Files.readAllBytes(Path.of("stubs/BelneVo", datei)), Files.readAllBytes(lokal.toPath()));
	}

	/** Drückt einen Knopf des Dialogs; der Dialog meldet den Klick über den UI-Thread. */
	static void druecke(AlertDialog dialog, int knopf) {
		dialog.getButton(knopf).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Der Dialog zeigt die Nummer, sein Knopf "Anrufen" ruft die angegebene Nummer an. */
	static void assertAnruf(Activity von, String gezeigt, String nummer) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(gezeigt, text(dialog));
		druecke(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent anruf = naechste(von);
		assertEquals(Intent.ACTION_CALL, anruf.getAction());
		assertEquals(Uri.parse(nummer), anruf.getData());
	}

	static String text(Dialog dialog) {
		return ((ShadowAlertDialog) Shadow.extract(dialog)).getMessage().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static View inhalt(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String lies(String datei) throws Exception {
		return new String(Files.readAllBytes(Path.of(datei)), StandardCharsets.UTF_8);
	}

	static List<String> zeilen(ListView liste) {
		List<String> texte = new ArrayList<String>();
		for (int i = 0; i < liste.getAdapter().getCount(); i++) {
			View zeile = liste.getAdapter().getView(i, null, liste);
			TextView text = zeile.findViewById(R.id.Name);
			texte.add((text != null ? text : (TextView) zeile.findViewById(R.id.list_item_section_text)).getText().toString());
		}
		return texte;
	}
}
