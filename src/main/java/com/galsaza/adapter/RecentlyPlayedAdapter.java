/*
 * Lists SongViewState entries as rows with a check image, a song title and an artist, recycling
 * rows through RecentlyPlayedViewHolder tags. Each bind sets the check image from the entry's
 * isVisible flag and attaches a RecentlyCheckClickListener holding the row position, so check taps
 * reach the listener given to setListener.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.SongViewState;

import java.util.List;

/**
 * 最近播放列表的Adapter
 */
public final class RecentlyPlayedAdapter extends BaseAdapter {
	private Context context = null;
	List<SongViewState> songs = null;

	public RecentlyPlayedAdapter(Context context) {
		this.context = context;
	}
	
	/** 在外面实现监听，在外面实现完成后再传进来  */
	public void setListener(RecentlyCheckListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 设置列表的显示内容
	 */
	public void setSongs(List<SongViewState> songs) {
		// Stores the list without notifying, so a change only shows after notifyDataSetChanged.
		// getCount reads this field directly, so it must be set before the adapter is used.
		this.songs = songs;
	}

	@Override
	public int getCount() {
		return songs.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecentlyPlayedViewHolder holder = null;
		if (convertView == null) {
			holder = new RecentlyPlayedViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_recently_mgt, null);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.item_checkedImg);
			holder.songName = (TextView) convertView.findViewById(R.id.vsongname);
			holder.artist = (TextView) convertView.findViewById(R.id.vsinger);
			convertView.setTag(holder);
		} else {
			holder = (RecentlyPlayedViewHolder) convertView.getTag();
		}
		// Night mode uses the selected-text color for song names; otherwise the primary text color
		// is used.
		if(AppConfig.nightMode)
			holder.songName.setTextColor(ThemeColors.textSelected);
		else 
			holder.songName.setTextColor(ThemeColors.textPrimary);
		SongViewState songView = songs.get(position);
		// isVisible picks the pressed check image; the check state lives in SongViewState, not in
		// the recycled view.
		if (songView.isVisible()) {
			holder.checkBox.setImageResource(R.drawable.icon_music_checked_pressed);
		} else {
			holder.checkBox.setImageResource(R.drawable.icon_music_checked);
		}
		ImageView imgview = holder.checkBox;
		// A new listener on each bind, because a recycled row may now hold a different position.
		holder.checkBox.setOnClickListener(new RecentlyCheckClickListener(this, position, imgview));
		holder.songName.setText(songView.getSong().title);
		holder.artist.setText(songView.getSong().artist);
		return convertView;
	}

	RecentlyCheckListener listener;
}
