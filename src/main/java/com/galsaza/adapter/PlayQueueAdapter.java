/*
 * Shows the current play queue as rows with a title, an artist-album line and a duration. It
 * highlights the row that matches the track the active device reports as playing. The song list
 * and a 1-based current position are set from outside, and neither setter calls
 * notifyDataSetChanged, so callers refresh the list themselves. getView reuses recycled rows
 * through a PlayQueueViewHolder. A click on a row's root view hands its position to the
 * PlayQueueItemListener.
 */
package com.galsaza.adapter;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.galsaza.utils.LocaleUtils;
import com.skin.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class PlayQueueAdapter extends AbstractListAdapter {
	List<AlbumInfo> songs = new ArrayList();
	PlayQueueItemListener listener;
	private int currentPosition = 0;
	Context context;

	public PlayQueueAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Compares each playUri with songUri after trimming both and returns the first matching index;
	 * when nothing matches, it returns 0.
	 */
	public final int findPosition(String songUri) {
		for (int i = 0; i < songs.size(); i++) {
			AlbumInfo song = songs.get(i);
			if (song.playUri.trim().equals(songUri.trim())) {
				return i;
			}
		}
		return 0;
	}

	public final List<AlbumInfo> getSongs() {
		return songs;
	}

	public final void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public final void setListener(PlayQueueItemListener listener) {
		this.listener = listener;
	}

	public final void setSongs(List<AlbumInfo> songs) {
		this.songs = songs;
	}

	@Override
	public final int getCount() {
		// setSongs may store null; the count then reads 0.
		return songs == null ? 0 : songs.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		PlayQueueViewHolder viewHolder;
		if (view == null) {
			viewHolder = new PlayQueueViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.item_current_playing_queue, null);

			viewHolder.songNameView = (TextView) view.findViewById(R.id.vsong_name);
			viewHolder.singerView = (TextView) view.findViewById(R.id.vsinger_name);
			viewHolder.durationView = (TextView) view.findViewById(R.id.vduration);
			// Styling runs only for newly inflated rows; recycled rows keep it from their first
			// bind.
			ViewUtils.applyStyle((ViewGroup) view);
			viewHolder.rootView = view;
			view.setTag(viewHolder);
		} else {
			viewHolder = (PlayQueueViewHolder) view.getTag();
		}
		AlbumInfo song = songs.get(position);
		viewHolder.songNameView.setText(song.title);
		
		String sName = song.artist;
		// An artist of "tunein", in any letter case, is replaced with a localized title when the
		// locale is in the China region.
		if (sName.equalsIgnoreCase("tunein") && LocaleUtils.isChinaRegion()) {
			sName = context.getString(R.string.title_tune);
		}
		// For artist "A" and album "B", the line reads "A-B".
		viewHolder.singerView.setText(sName + "-" + song.album);
		viewHolder.singerView.setTextColor(ThemeColors.secondaryText);

		viewHolder.durationView.setTextColor(ThemeColors.secondaryText);
		// Durations of 0 or 1 are shown blank; other values are divided by 1000 before formatting,
		// so 215500 becomes 215.
		if ((song.duration == 0L) || (song.duration == 1L)) {
			viewHolder.durationView.setText("");
		} else {
			viewHolder.durationView.setText(org.teleal.cling.model.ModelUtil.toTimeString(song.duration / 1000L));
		}
		
		// This default colour stays when no device is active; the block below may override it.
		viewHolder.songNameView.setTextColor(AppConfig.customTheme ? ThemeColors.customThemeText : ThemeColors.primaryText);
		if (WAApplication.instance.activeDevice != null) {
			PlayerStatus s = WAApplication.instance.activeDevice.playerStatus;
			int aColor = ThemeColors.highlightText;

			// highlight the entry that matches the track now playing
			if ((s.currentTrack.title.equals(song.title)) && (s.currentTrack.album.equals(song.album)) && (s.currentTrack.artist.equals(song.artist))) {
				
				// currentPosition is 1-based, so a value of 3 highlights only row index 2. When it
				// is 0 or larger than the list size, every row whose title, album and artist match
				// the playing track is highlighted.
				if (currentPosition > 0 && currentPosition <= songs.size()) {
					
					if (position == currentPosition - 1) {
						viewHolder.songNameView.setTextColor(aColor);
					} else {
						if (AppConfig.customTheme) {
							viewHolder.songNameView.setTextColor(ThemeColors.customThemeText);
						} else {
							viewHolder.songNameView.setTextColor(ThemeColors.primaryText);
						}
					}
				} else {
					viewHolder.songNameView.setTextColor(aColor);
				}
			} else if (AppConfig.customTheme)
				viewHolder.songNameView.setTextColor(ThemeColors.customThemeText);
			else {
				viewHolder.songNameView.setTextColor(ThemeColors.primaryText);
			}
		}
		
		// A new listener on every bind keeps the position correct for recycled rows.
		viewHolder.rootView.setOnClickListener(new PlayQueueClickListener(this, position));

		return view;
	}
}
