/*
 * Lists companies grouped by sector, each with a green or red icon showing whether it is open now,
 * and filters the list as the user types. getAllFirmen and the text watcher both rebuild the one
 * static entry list, firmalisteneintrag, and then set a new adapter over it. A tap looks up the
 * company by the name shown in the row, writes its HTML detail page to the shared temp file and
 * opens WebViewActivity. That call gets the file URL and the phone, address and homepage as
 * extras.
 */
package com.belneVo;

import BusinessLogic.FirmenHelpers;
import BusinessLogic.Helpers;
import BusinessLogic.HtmlHelpers;
import BusinessLogic.TimesHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belneVo.ArrayAdapters.MyArrayAdapter;
import com.belneVo.Classes.Firma;
import com.belneVo.Classes.ListenEintrag;

import java.util.ArrayList;
import java.util.List;

public class FirmenActivity extends Activity{
	
	public EditText et;
	public static ListView listviewfirmen;
	public static List<Firma> alleFirmen;
	/**
	 * One backing list for every adapter. Sector header rows carry the literal name Branche and
	 * the sector in the third field.
	 */
	public static List<ListenEintrag> firmalisteneintrag = new ArrayList<ListenEintrag>();
	public static List<Firma> searchedFirmen = new ArrayList<Firma>();
	public static List<String> searchedBranchen = new ArrayList<String>();
	
	@Override
    public void onResume(){
		super.onResume();
		
		// setText also notifies the watcher, whose empty-text branch reloads the full list. The
		// getAllFirmen call below then reloads it again, so the screen always shows the current
		// open state on return.
		et.setText("");
		getAllFirmen();
		MyArrayAdapter adapter = new MyArrayAdapter(this, R.layout.twolineitem, firmalisteneintrag);
		listviewfirmen.setAdapter(adapter);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firmamainview);
		
		//Bekommt keinen FocusS
		findViewById(R.id.firmamainLayout).requestFocus();
		
		et = (EditText) findViewById(R.id.editText1);
		et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Non-empty text shows only the matches; emptying the field restores the full
				// grouped list.
				if(s.length()>0)
				{
					searchedFirmen.clear();
					searchedBranchen.clear();
					firmalisteneintrag.clear();
					// Matching is a case-insensitive substring test on name or description, so
					// typing Bau matches a company named Baumarkt.
					String suche = s.toString().toLowerCase();
					//Suche durchführen
					for (Firma f : alleFirmen) {
					if(f.Name.toLowerCase().contains(suche)||f.Beschreibung.toLowerCase().contains(suche))
					{
						System.out.println(s.toString() + " ist in " + f.Name +" enthalten!");
						System.out.println(s.toString() + " ist in " + f.Beschreibung+" enthalten!");
						searchedFirmen.add(f);
					}
					}
		    	    //Branchen
					searchedBranchen = FirmenHelpers.GetBranchenFirma(searchedFirmen);
		    	    // For every sector among the matches it adds a header row, then each matching
		    	    // company whose Branche equals that sector exactly.
		    	    for (String b : searchedBranchen) {	    	    	
			    		firmalisteneintrag.add(new ListenEintrag("Branche","",b,""));
			    		for (Firma f : searchedFirmen) {
			    		 if(f.Branche.equals(b))
			    		 {
			    		   String offen;
			    			// A true result from CheckOeffnungszeiten picks the green icon file,
			    			// anything else the red one.
			    			if(TimesHelper.CheckOeffnungszeiten(f.Oeffnungszeiten))
			    			{
			    				offen="ampel_gruen1.png";
			    			}
			    			else
			    			{
			    				offen="ampel_rot1.png";
			      			}
			    			firmalisteneintrag.add(new ListenEintrag(f.Name,f.Beschreibung,f.Branche,offen));
			    		 }
			    		}
					}
		    	    MyArrayAdapter adapter = new MyArrayAdapter(FirmenActivity.this, R.layout.twolineitem, firmalisteneintrag);
		    		listviewfirmen.setAdapter(adapter);
				}
				else
				{
					getAllFirmen();	
					
					//Liste neu erstellen
					MyArrayAdapter adapter = new MyArrayAdapter(FirmenActivity.this, R.layout.twolineitem, firmalisteneintrag);
					listviewfirmen.setAdapter(adapter);
				}
			
			}
		});
			getAllFirmen();
			
		    MyArrayAdapter adapter = new MyArrayAdapter(this, R.layout.twolineitem, firmalisteneintrag);
		    listviewfirmen = (ListView) findViewById(R.id.listViewFirmen);
		    listviewfirmen.setAdapter(adapter);
		    listviewfirmen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos,
						long id) {
					//Wenn es Branche ist, tue nichts
					try{
					// The row's Name text is matched against every company. With duplicate names
					// the last one wins, and when nothing matches the tap does nothing. Any
					// exception in this handler is caught and ignored.
					String name = (String)((TextView)v.findViewById(R.id.Name)).getText();
					Firma selFirma = null;
					
					for (Firma f : alleFirmen) {
						if(f.Name.equals(name))
							selFirma = f;
					}
					
					if(selFirma!=null){
						Intent WebIntent = new Intent(FirmenActivity.this,WebViewActivity.class);
						String outputfile = Helpers.saveDir + "/temp.html";
						// The page has to be written before the activity starts, since the Link
						// extra points at that same file.
						HtmlHelpers.WriteHtml(selFirma);
						WebIntent.putExtra("Link", "file:///"+outputfile);
						WebIntent.putExtra("Telefon",selFirma.TelNr);
						WebIntent.putExtra("Adresse",selFirma.Adresse);
						WebIntent.putExtra("Homepage",selFirma.Website);
						startActivity(WebIntent);
					}
					}
					catch(Exception ex)
					{
					}
					}
		});
	}
	
	/**
	 * Reloads all companies from FirmenHelpers and rebuilds the entries sector by sector. For
	 * sectors [A, B] and companies x(A), y(B), z(A), the list becomes: header A, x, z, header B,
	 * y.
	 */
	private void getAllFirmen(){
		//Firmen
		alleFirmen = FirmenHelpers.GetListFirmen();
		//Branchen
		List<String> branchen = FirmenHelpers.GetBranchenFirma(alleFirmen);
		firmalisteneintrag.clear();
		for (String b : branchen) {
			
		    firmalisteneintrag.add(new ListenEintrag("Branche","",b,""));
		 
			for (Firma f : alleFirmen) {
				
			 if(b.equals(f.Branche))
			 {
				String offen;
				if(TimesHelper.CheckOeffnungszeiten(f.Oeffnungszeiten))
				{
					offen="ampel_gruen1.png";
				}
				else
				{
					offen="ampel_rot1.png";
				}
				firmalisteneintrag.add(new ListenEintrag(f.Name,f.Beschreibung,f.Branche,offen));
			 }
			}
		}
	}

}
