/*
 * List adapter that renders each ListItem as a title row with an optional value line. It reuses
 * row views through a ViewHolder tag and forwards row clicks, by position, to an
 * ItemClickCallback.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class SettingsAdapter extends BaseAdapter {
	private Context context;
	private List<ListItem> items;
	ItemClickCallback listener;

	public SettingsAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<>();
	}

	public final int getCount() {
		// A null list from setItems counts as empty instead of failing.
		return (this.items == null) ? 0 : this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder viewHolder;
		
		// A recycled view already carries its ViewHolder as its tag, so inflation and view lookups
		// happen only for new rows.
		if (convertView == null) {
			viewHolder = new ViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.item_dev_setting_info, null);
			viewHolder.titleView = ((TextView) convertView
					.findViewById(R.id.tv_title));
			viewHolder.contentView = ((TextView) convertView
					.findViewById(R.id.tv_content));
			viewHolder.rootView = convertView;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ListItem item = this.items.get(position);

		viewHolder.titleView.setText(item.title);
		// Rows with a null or empty value, such as the Alexa and factory-reset rows, hide the
		// value line.
		if (StringUtils.isEmpty(item.value)) {
			viewHolder.contentView.setVisibility(View.GONE);
		} else {
			viewHolder.contentView.setVisibility(View.VISIBLE);
			viewHolder.contentView.setText(item.value);
		}

		// A fresh listener is set on each bind because a recycled view may now show a different
		// position.
		viewHolder.rootView.setOnClickListener(new ItemClickListener(this,
				position));

		return convertView;
	}

	/**
	 * Stores the caller's list itself, so the fragment's later edits appear after
	 * notifyDataSetChanged.
	 */
	public final void setItems(List<ListItem> items) {
		this.items = items;
	}

	public final void setListener(ItemClickCallback listener) {
		this.listener = listener;
	}
}
