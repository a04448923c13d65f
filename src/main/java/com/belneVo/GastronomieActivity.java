/*
 * Loads the restaurant list once in onCreate and shows one entry per restaurant, each with a green
 * or red icon for whether it is open at that moment. A tap writes that restaurant's HTML detail
 * page to the shared temp file and opens WebViewActivity with the file URL and the phone, address
 * and homepage extras.
 */
package com.belneVo;

import BusinessLogic.Helpers;
import BusinessLogic.HtmlHelpers;
import BusinessLogic.TimesHelper;
import BusinessLogic.WirteHelpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belneVo.ArrayAdapters.MyArrayAdapter;
import com.belneVo.Classes.ListenEintrag;
import com.belneVo.Classes.Wirt;

import java.util.ArrayList;
import java.util.List;

public class GastronomieActivity extends Activity{
		
	public ListView listviewwirten;
	public List<Wirt> alleWirtn;
	public ArrayList<String> list;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gastronomiemainview);

		// Loaded only here, so the open or closed icons reflect the time the screen was created.
		alleWirtn = WirteHelpers.GetListWirten();

		List<ListenEintrag> wirtlisteneintrag = new ArrayList<ListenEintrag>();

		for (Wirt wirt : alleWirtn) {
			
			String offen;
			
			if(TimesHelper.CheckOeffnungszeiten(wirt.Oeffnungszeiten))
			{
				offen="ampel_gruen1.png";
			}
			else
			{
				offen="ampel_rot1.png";
			}
			wirtlisteneintrag.add(new ListenEintrag(wirt.Name,wirt.Beschreibung,wirt.Branche,offen));
		}

		MyArrayAdapter adapter = new MyArrayAdapter(this, R.layout.twolineitem, wirtlisteneintrag);

		
		listviewwirten = (ListView) findViewById(R.id.listViewWirtn);
		listviewwirten.setAdapter(adapter);
		listviewwirten.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				Intent WebIntent = new Intent(GastronomieActivity.this,WebViewActivity.class);
				String outputfile = Helpers.saveDir + "/temp.html";
				// pos can index alleWirtn directly because the entry list holds exactly one row
				// per restaurant, in the same order, with no header rows.
				HtmlHelpers.WriteHtml(alleWirtn.get(pos));
				WebIntent.putExtra("Link", "file:///"+outputfile);
				WebIntent.putExtra("Telefon",alleWirtn.get(pos).TelNr);
				WebIntent.putExtra("Adresse",alleWirtn.get(pos).Adresse);
				WebIntent.putExtra("Homepage",alleWirtn.get(pos).Website);
				startActivity(WebIntent);
			}
		});
	}

}
