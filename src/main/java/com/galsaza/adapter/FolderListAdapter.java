/*
 * Backs a list of media servers. setItems swaps in the list and refreshes, and each row is a stock
 * single-line Android layout showing the cling Device's display string. The list is raw, so every
 * element must be a Device or the cast in getView throws.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.teleal.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Media servers found on the network, one row per server with its display name; tapping one
 * opens its folders.
 */
public final class FolderListAdapter extends BaseAdapter {
	private final Context context;
	private List items = new ArrayList();

	public FolderListAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(List items) {
		// A null list becomes empty so getCount never needs a check. The caller's list is kept,
		// not copied, so later changes to it show after the next refresh.
		this.items = items == null ? new ArrayList() : items;
		notifyDataSetChanged();
	}

	public final List getItems() {
		return items;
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
			// A row view is inflated only when the list has none to recycle.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView row = (TextView) convertView.findViewById(android.R.id.text1);
		row.setText(((Device) items.get(position)).getDisplayString());
		return convertView;
	}
}
