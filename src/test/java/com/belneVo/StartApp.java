package com.belneVo;

import android.text.Html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start, not a test: starts the app from its launcher intent with stubs/ served on
 * loopback, lets the update finish and prints what the main screen shows.
 */
public class StartApp extends AppTestBasis {

	@Test
	public void start() throws Exception {
		BelneVoActivity app = starteApp().get();
		StringBuilder knoepfe = new StringBuilder();
		for (int knopf : KNOEPFE)
			knoepfe.append(" [").append(app.findViewById(knopf).getContentDescription()).append(']');
		Matcher lauftext = Pattern.compile("<marquee[^>]*>(.*)</marquee>").matcher(lies(BelneVoActivity.outputhtmlfile));
		System.out.println("\n=== BelneVo: Hauptseite ===");
		System.out.println("Knöpfe:" + knoepfe);
		System.out.println("Ticker: " + (lauftext.find() ? Html.fromHtml(lauftext.group(1)).toString() : ""));
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				System.out.println("Dialog: " + text(dialog));
		System.out.println("===========================\n");
	}
}
