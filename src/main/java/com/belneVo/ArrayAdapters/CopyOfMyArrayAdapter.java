/*
 * Binds a list of ListenEintrag entries to rows of the twolineitem layout. Each row gets the name
 * and description texts and a logo decoded from a file in the app's assets. The constructor keeps
 * the given list, which getCount and getItem read directly. getView reuses a recycled row when the
 * list view passes one.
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

public class CopyOfMyArrayAdapter extends ArrayAdapter<ListenEintrag> {
	private List<ListenEintrag> eintraege = new ArrayList<ListenEintrag>();
	private TextView beschreibung;
	private ImageView logo;
	private TextView name;
	private Context context;

	
	public CopyOfMyArrayAdapter(Context context, int textViewResourceId,
			List<ListenEintrag> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.eintraege = objects;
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
		// A new row is inflated only when no recycled one is offered. attachToRoot is false
		// because the list view adds the row itself.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.twolineitem, parent, false);
		}
		
		ListenEintrag listenEintrag = getItem(position);
				
		logo = (ImageView) row.findViewById(R.id.Logo);
		name = (TextView) row.findViewById(R.id.Name);
		beschreibung = (TextView) row.findViewById(R.id.Beschreibung);
		name.setText(listenEintrag.Name);
		
		// The "Offen" field holds the asset path of the logo image
		String imgFilePath = listenEintrag.Offen;
		// An asset that cannot be opened is only logged, so the logo view keeps its current image
		// and the description is still set.
		try {
		    InputStream bild = context.getResources().getAssets().open(imgFilePath);
		    Bitmap bitmap = BitmapFactory.decodeStream(bild);
		    bild.close();
		    logo.setImageBitmap(bitmap);
		} catch (IOException e) {
		    e.printStackTrace();
		}
		beschreibung.setText(listenEintrag.Beschreibung);
		
		return row;
	}
}
