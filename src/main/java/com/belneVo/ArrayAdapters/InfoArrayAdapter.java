/*
 * Adapts a list of InfoListenEintrag entries for a list view, showing only each entry's Name in
 * the twolineitem layout. The inflater is fetched once in the constructor, and getView uses it to
 * inflate a new row for every non-null entry.
 */
package com.belneVo.ArrayAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belneVo.Classes.InfoListenEintrag;
import com.belneVo.R;

import java.util.ArrayList;
import java.util.List;

public class InfoArrayAdapter  extends ArrayAdapter<InfoListenEintrag> {

	private List<InfoListenEintrag> eintraege = new ArrayList<InfoListenEintrag>();
	private TextView name;
	private LayoutInflater inflater;

	public InfoArrayAdapter(Context context, int textViewResourceId,
			List<InfoListenEintrag> objects) {
		super(context, textViewResourceId, objects);
		this.eintraege = objects;
		inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return eintraege.size();
	}

	@Override
	public InfoListenEintrag getItem(int index) {
		return eintraege.get(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		InfoListenEintrag infolistenEintrag = getItem(position);
		// For a non-null entry, convertView is never reused. For a null entry, nothing is inflated
		// and convertView is returned exactly as passed in, which may itself be null.
		if (infolistenEintrag != null) {

			row = inflater.inflate(R.layout.twolineitem, parent, false);
			name = (TextView) row.findViewById(R.id.Name);
			name.setText(infolistenEintrag.Name);

		}

		return row;
	}
}
