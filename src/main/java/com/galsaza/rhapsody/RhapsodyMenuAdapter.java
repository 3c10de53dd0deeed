/*
 * Lists AudioFormat entries by codec name, one text row each. The list starts null, which gives
 * zero rows, until setItems supplies one and triggers a redraw.
 */
package com.galsaza.rhapsody;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.AudioFormat;

import config.ThemeColors;

import java.util.List;

public final class RhapsodyMenuAdapter extends ArtworkBaseAdapter {
	private List<AudioFormat> items;

	private LayoutInflater inflater = LayoutInflater.from(WAApplication.instance);

	public final void setItems (List<AudioFormat> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public final long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rhapsody_menu_item1, null);
			textView = (TextView) convertView.findViewById(R.id.tv_name);
			// The TextView itself serves as the tag, so this single-view row needs no holder
			// class.
			convertView.setTag(textView);
		} else {
			textView = (TextView) convertView.getTag();
		}

		// position is always below items.size(), because the list asks only for positions under
		// getCount.
		AudioFormat item = items.get(position);
		textView.setTextColor(ThemeColors.rhapsodyTextColor);
		textView.setText(item.codec);
		return convertView;
	}

}
