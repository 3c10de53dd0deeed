/*
 * Lists a speaker's preset keys as single-choice rows, each shown as its 1-based number and its
 * trimmed name, or the placeholder text when the name is blank. getView decides the check for each
 * row on its own. When queueName is set, every non-blank preset whose name before the first
 * underscore equals it is checked, so more than one row can be checked. Otherwise the static
 * selectedPosition, which all instances share, decides.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

/**
 * Preset keys stored on a speaker (device contents screen), numbered from 1. The preset whose
 * name matches the speaker's current queue is checked; until that name is known, the row last
 * tapped is.
 */
public final class QueueAdapter extends BaseAdapter {
	/** Row last tapped to play; -1 when none. */
	public static int selectedPosition = -1;

	private final Context context;
	private List<PresetKey> items = new ArrayList<PresetKey>();
	private String queueName;

	public QueueAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(List<PresetKey> items) {
		this.items = items == null ? new ArrayList<PresetKey>() : items;
	}

	public final List<PresetKey> getItems() {
		return items;
	}

	public final void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
		}
		CheckedTextView row = (CheckedTextView) convertView.findViewById(android.R.id.text1);
		PresetKey preset = items.get(position);
		// A null name is treated as blank, and trimming makes a name of only spaces count as empty
		// too.
		String name = preset.name == null ? "" : preset.name.trim();
		boolean empty = name.length() == 0;
		row.setText((position + 1) + ". " + (empty ? context.getString(R.string.dev_content_empty)
				: PresetKeyPopup.stripServiceSuffix(name)));
		boolean current;
		if (queueName != null && queueName.length() > 0) {
			// With queueName "Jazz", the name "Jazz_2" splits to "Jazz" and is checked. A name
			// with no underscore is compared whole.
			current = !empty && queueName.equals(name.split("_")[0]);
		} else {
			// selectedPosition is 0-based, while the shown number is position + 1.
			current = position == selectedPosition;
		}
		row.setChecked(current);
		return convertView;
	}
}
