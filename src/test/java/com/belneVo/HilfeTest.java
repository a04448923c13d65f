/*
 * Tests the help screen list. Emergency rows open NotDienstActivity, doctor rows open
 * HilfeDetailActivity, and the night-service row downloads a PDF for the reader. Both detail
 * screens offer a map or a call, with the call confirmed through a dialog.
 */
package com.belneVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HilfeTest extends AppTestBasis {

	@Test
	public void aerzteMitDetailNotdienstUndNachtdienstPdf() throws Exception {
		HilfeActivity hilfe = ueberKnopf(R.id.btnHilfe, HilfeActivity.class);
		ListView liste = hilfe.listviewArzte;
		// Position 0 starts nothing when tapped, 1 and 2 are emergency services, 3 fetches a PDF
		// and 5 is a doctor.
		assertEquals(List.of("Notdienste", "Rotes Kreuz", "Feuerwehr", "Nachtdienste", "Allgemeinmedizin", "Dr. Anna Berger", "Zahnärzte", "Dr. Karl Lang"), zeilen(liste));

		tippe(liste, 5);
		HilfeDetailActivity arzt = oeffne(hilfe, HilfeDetailActivity.class);
		assertEquals("Dr. Anna Berger", text(arzt, R.id.textViewArztName));
		assertNotNull(((ImageView) arzt.findViewById(R.id.imageViewLogoArzt)).getDrawable());
		assertEquals("08:00-12:00, 14:00-18:00", text(arzt, R.id.txtArztMontag));
		// A weekday without hours reads Keine Ordination on a doctor page.
		assertEquals("Keine Ordination", text(arzt, R.id.txtArztMittwoch));
		arzt.findViewById(R.id.btnArztKarte).performClick();
		assertEquals(Uri.parse("geo:0,0?q=Linzer Straße 5, 4950 Altheim"), naechste(arzt).getData());
		arzt.findViewById(R.id.btnArztTelefon).performClick();
		// A doctor's number is shown in national form and dialled internationally, while an
		// emergency number such as 122 is dialled exactly as shown.
		assertAnruf(arzt, "0772233333", "tel:0043772233333");

		tippe(liste, 2);
		NotDienstActivity notdienst = oeffne(hilfe, NotDienstActivity.class);
		assertEquals("Feuerwehr", text(notdienst, R.id.textViewNotdienstName));
		assertEquals("Bitte für Hilfe oder Auskunft den Telefon Button wählen!", text(notdienst, R.id.textViewNotdienstInfoText));
		assertNotNull(((ImageView) notdienst.findViewById(R.id.ImageViewlogoNotdienst)).getDrawable());
		notdienst.findViewById(R.id.btnNotdienstAnrufen).performClick();
		assertAnruf(notdienst, "122", "tel:122");

		tippe(liste, 3);
		pdfAnReader(hilfe, "Aktionen/Nachtdienste.pdf");
		// Tapping the PDF row again with no server closes the loading dialog and shows the error.
		tippeOhneServer(liste, 3);
	}

	@Test
	public void positionEinsIstNotdienstKopfzeileNichtsOhneReaderDerHinweis() {
		HilfeActivity hilfe = ueberKnopf(R.id.btnHilfe, HilfeActivity.class);
		tippe(hilfe.listviewArzte, 1);
		assertEquals("Rotes Kreuz", text(oeffne(hilfe, NotDienstActivity.class), R.id.textViewNotdienstName));
		tippe(hilfe.listviewArzte, 0);
		assertNull(naechste(hilfe));

		// With activity checking on, the reader intent resolves to nothing, and the screen shows
		// an install hint instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tippe(hilfe.listviewArzte, 3);
		assertEquals("Bitte installieren sie Acrobat Reader aus dem Google Play Store", text(ShadowAlertDialog.getLatestAlertDialog()));
	}
}
