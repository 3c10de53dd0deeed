/*
 * Binds a list of TrackInfo entries to history rows, each showing a track title and a clickable
 * icon. getView reuses recycled rows through a HistoryViewHolder kept in the view tag. It sets the
 * title colour from ThemeColors and, when the large-text setting is on, a larger size. It then
 * attaches a new HistoryClickListener that carries the row position. The adapter keeps the
 * caller's list by reference, so edits to that list appear once the list view is refreshed.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.TrackInfo;

import java.util.List;

public final class HistoryAdapter extends BaseAdapter {
	Context context;
	List<TrackInfo> items;
	/**
	 * Read by HistoryClickListener at click time; while it is null, icon clicks do nothing.
	 */
	HistoryItemListener listener;
	private boolean showDeleteIcon;

	public final void setListener(HistoryItemListener listener) {
		this.listener = listener;
	}

	public HistoryAdapter(Context context, List<TrackInfo> items, boolean showDeleteIcon) {
		this.context = context;
		this.items = items;
		this.showDeleteIcon = showDeleteIcon;
	}

	public final boolean isShowDeleteIcon() {
		return showDeleteIcon;
	}

	public final List<TrackInfo> getItems() {
		return items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		HistoryViewHolder viewHolder;
		if (view == null) {
			viewHolder = new HistoryViewHolder(this);

			view = LayoutInflater.from(context).inflate(R.layout.item_menu_history, null);
			
			viewHolder.icon = (ImageView) view.findViewById(R.id.vicon);
			viewHolder.titleView = (TextView) view.findViewById(R.id.vtitle);
		
			// The holder is stored in the tag so a recycled row can skip the findViewById lookups.
			view.setTag(viewHolder);
			
		} else {
			viewHolder = (HistoryViewHolder) view.getTag();
		}

		TrackInfo item = items.get(position);
		
		if (!showDeleteIcon) {
			viewHolder.icon.setImageResource(R.drawable.select_icon_search_del_history);
		} else {
			viewHolder.icon.setImageDrawable(null);
		}
		
		// Title colour and size come from global settings read at each bind, so a changed setting
		// shows on rows as they are rebound.
		viewHolder.titleView.setText(item.title);
		
		if (AppConfig.largeText) {
			viewHolder.titleView.setTextColor(ThemeColors.primaryText);
			viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
		} else {
			viewHolder.titleView.setTextColor(ThemeColors.primaryText);
		}
		// A new listener is set on every bind because a recycled row may now show a different
		// position from the one it was inflated for.
		viewHolder.icon.setOnClickListener(new HistoryClickListener(this, position));
		
		return view;
	}
}
