/*
 * Adapts a list of ListenEintrag entries for a list view and produces two kinds of row. One is a
 * section header showing the entry's Branche; the other is an item row with name, description and
 * a logo decoded from an asset file. The constructor keeps the given list and fetches a
 * LayoutInflater once. For each non-null entry, getView inflates a fresh layout rather than
 * binding convertView, so a recycled row of the other kind is never reused.
 */
package com.belneVo.ArrayAdapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belneVo.Classes.ListenEintrag;
import com.belneVo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MyArrayAdapter extends ArrayAdapter<ListenEintrag> {
	private List<ListenEintrag> eintraege = new ArrayList<ListenEintrag>();
	private TextView beschreibung;
	private ImageView logo;
	private TextView name;
	private Context context;
	private LayoutInflater inflater;

	public MyArrayAdapter(Context context, int textViewResourceId,
			List<ListenEintrag> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.eintraege = objects;
		inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	}

	@Override
	public int getCount() {
		return eintraege.size();
	}

	@Override
	public ListenEintrag getItem(int index) {
		return eintraege.get(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		ListenEintrag listenEintrag = getItem(position);
		if (listenEintrag != null) {
			// Entries named "Branche" act as section headers
			if(listenEintrag.Name.equals("Branche")){
				// Header entries carry their title in Branche. For example, an entry with Name
				// "Branche" and Branche "Gastro" yields a header row reading Gastro.
				row = inflater.inflate(R.layout.sectionitem, parent, false);
				TextView tv = (TextView) row
					    .findViewById(R.id.list_item_section_text);
					tv.setText(listenEintrag.Branche);
			}else{
			row = inflater.inflate(R.layout.twolineitem, parent, false);
			logo = (ImageView) row.findViewById(R.id.Logo);
			name = (TextView) row.findViewById(R.id.Name);
			beschreibung = (TextView) row.findViewById(R.id.Beschreibung);
			name.setText(listenEintrag.Name);
			String imgFilePath = listenEintrag.Offen;
			try {
				// An empty path skips the asset load, so the logo view shows whatever image the
				// freshly inflated layout defines.
				if (!"".equals(imgFilePath)) {
					InputStream bild = context.getResources().getAssets().open(imgFilePath);
					Bitmap bitmap = BitmapFactory.decodeStream(bild);
					bild.close();
					logo.setImageBitmap(bitmap);
				}
			} catch (IOException e) {
				// A missing or unreadable asset is only logged, and the row is still returned with
				// its name and description set.
				e.printStackTrace();
			}
			beschreibung.setText(listenEintrag.Beschreibung);
			}
		}
		return row;
	}
}
