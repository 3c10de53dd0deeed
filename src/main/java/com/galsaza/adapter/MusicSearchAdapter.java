/*
 * Shows search results held as AlbumInfo rows in a list view and passes taps back to the page
 * through two callbacks. The page sets items and searchType, and the list then calls getView.
 * getView draws each row for the current type and writes the row position into the tags of the row
 * and its more button. onClick reads that tag back to find the row. Neither setter notifies the
 * list, so a new list or type shows only after the caller refreshes it.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of the music search page, for the tab in searchType: 0 songs (title, artist and a
 * "more" button for the song menu), 1 albums (album, artist), 2 playlists (title). A tap on a row
 * goes to itemClickCallback, the "more" button to itemSelectedListener.
 */
public final class MusicSearchAdapter extends BaseAdapter implements View.OnClickListener {
	private final Context context;
	private List<AlbumInfo> items = new ArrayList<AlbumInfo>();
	private int searchType = 0;
	private OnSearchItemClickListener itemSelectedListener;
	private ItemClickCallback itemClickCallback;

	public MusicSearchAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(List<AlbumInfo> items) {
		// Null becomes an empty list, so getCount and getView never see null. A non-null list is
		// kept as given, so changes the caller makes to it show on the next redraw.
		this.items = items == null ? new ArrayList<AlbumInfo>() : items;
	}

	public final List<AlbumInfo> getItems() {
		return items;
	}

	public final void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	/**
	 * The search tab the items belong to; same as setSearchType.
	 */
	public final void setPosition(int position) {
		setSearchType(position);
	}

	public final void setItemSelectedListener(OnSearchItemClickListener listener) {
		this.itemSelectedListener = listener;
	}

	public final void setItemClickCallback(ItemClickCallback callback) {
		this.itemClickCallback = callback;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_msc_search, null);
			// Listeners are set only when a row is first inflated, and recycled rows keep them.
			// Because this adapter is the single listener for every row, the row is found from the
			// tag, not from the listener.
			convertView.setOnClickListener(this);
			convertView.findViewById(R.id.vmore).setOnClickListener(this);
		}
		TextView nameText = (TextView) convertView.findViewById(R.id.vsong_name);
		TextView subtitleText = (TextView) convertView.findViewById(R.id.vsong_singername);
		Button moreButton = (Button) convertView.findViewById(R.id.vmore);
		AlbumInfo item = items.get(position);
		// Type 1 draws albums and type 2 draws playlists with a blank subtitle. Any other value, 0
		// included, draws songs.
		if (searchType == 1) {
			nameText.setText(item.album);
			subtitleText.setText(item.artist);
		} else if (searchType == 2) {
			nameText.setText(item.title);
			subtitleText.setText("");
		} else {
			nameText.setText(item.title);
			subtitleText.setText(item.artist);
		}
		// The button shows only for type 0, so album and playlist rows never reach
		// itemSelectedListener.
		moreButton.setVisibility(searchType == 0 ? View.VISIBLE : View.GONE);
		// Tags are set on every call because a recycled view may have shown another row. For
		// example, a view made for position 0 and reused for position 12 gets tag 12.
		convertView.setTag(Integer.valueOf(position));
		moreButton.setTag(Integer.valueOf(position));
		return convertView;
	}

	@Override
	public final void onClick(View view) {
		int position = ((Integer) view.getTag()).intValue();
		if (view.getId() == R.id.vmore) {
			// The listener gets the whole list along with the index, so it can read any row.
			if (itemSelectedListener != null)
				itemSelectedListener.onItemClick(position, items);
		} else if (itemClickCallback != null) {
			itemClickCallback.onItemClick(position);
		}
	}
}
