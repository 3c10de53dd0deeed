package com.galsaza.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galsaza.model.BrowseItem;

/**
 * Children of a media server folder: one row per entry, showing its title (folders indented).
 */
public final class DetailListAdapter extends ArrayAdapter<BrowseItem> {
	public DetailListAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}
}
