/*
 * List adapter for help rows. Each row shows one HelpItem's text and forwards clicks, by position,
 * to itemListener, which HelpFragment sets after creating the adapter.
 */
package com.galsaza.view.pagesmsccontent.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

import java.util.ArrayList;
import java.util.List;

public final class HelpListAdapter extends BaseAdapter {
	
	Context context;
	OnHelpItemClickListener itemListener;
	List<HelpItem> items = new ArrayList<HelpItem>();
	
	public HelpListAdapter(Context context) {
		this.context = context;
	}

	public final int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		if (this.items == null) {
			return 0;
		} else {
			return this.items.size();
		}
	}

	public final Object getItem(int position) {
		// Returns the position boxed, not the HelpItem; a caller that wants the item must index
		// items itself.
		return Integer.valueOf(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		HelpItemViewHolder holder;
		// Only new rows inflate the layout; a recycled view brings its holder back through its
		// tag.
		if (convertView == null) {
			holder = new HelpItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_help_main, null);
			holder.titleText = ((TextView) convertView
					.findViewById(R.id.tv_title));
			holder.itemView = convertView;
			convertView.setTag(holder);
		} else {
			holder = (HelpItemViewHolder) convertView.getTag();
		}
		holder.titleText.setText(items.get(position).text);
		// A fresh listener is set on every bind, so a recycled row reports its current position.
		holder.itemView
				.setOnClickListener(new HelpItemClickListener(this, position));
		return convertView;
	}
}
