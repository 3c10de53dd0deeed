/*
 * Lists playlists grouped by the first character of each description, with that description shown
 * as a header above the first playlist of each group. getView asks getSectionForPosition for the
 * row's section and getPositionForSection for that group's first index. It shows the header only
 * when the two match. Unlike the other adapters, this one extends BaseAdapter directly and loads
 * no artwork.
 */
package com.galsaza.rhapsody;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.rhapsody.Playlist;

import config.ThemeColors;

import java.util.List;

public final class RhapsodyPlaylistAdapter extends BaseAdapter implements SectionIndexer {
	private Context context = null;
	private List<Playlist> playlists = null;
	
	public RhapsodyPlaylistAdapter (Context context, List<Playlist> playlists) {
		this.context = context;
		this.playlists = playlists;
	}

	public final void setPlaylists (List<Playlist> playlists) {
		this.playlists = playlists;
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		return playlists == null ? 0 : playlists.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return playlists.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			// Every description must be non-null and non-empty, or charAt(0) throws.
			String list = playlists.get(i).getDescription().toUpperCase();
			char firstChar = list.charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
	
	@Override
	public final int getSectionForPosition(int position) {
		// The section is the code of the raw first character, not uppercased; a description
		// starting with R gives 82.
		String list = playlists.get(position).getDescription();
		return list.charAt(0);
	}
	
	@Override
	public final Object[] getSections() {
		return null;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PlaylistHolder holder = null;
		Playlist playlist = playlists.get(position);
		if (convertView == null) {
			holder = new PlaylistHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.rhapsody_my_playlists_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			convertView.setTag(holder);
		} else {
			holder = (PlaylistHolder) convertView.getTag();
		}

		// The section header is shown only on the first item of its section
		int section = getSectionForPosition(position);
		int catalog = getPositionForSection(section);
		// For descriptions Rock, Rap and Pop at positions 0, 1 and 2, rows 0 and 2 show a header
		// and row 1 hides it.
		if (position == catalog) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(playlist.getDescription());
		} else {
			holder.catalog.setVisibility(View.GONE);
		}

		holder.title.setTextColor(ThemeColors.rhapsodyTextColor);
		holder.catalog.setTextColor(ThemeColors.rhapsodyTextColor);
		holder.catalog.setBackgroundColor(ThemeColors.rhapsodyMidGreyColor);
		holder.title.setText(playlists.get(position).title);
		return convertView;
	}

}
