/*
 * Each call reads the activity's songs list directly, with no copy, so a change to that list shows
 * only after the adapter is notified or replaced. Each bind restyles the row fully, because
 * recycled rows keep the text, colours and listeners of their previous song.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.AlbumInfo;
import com.skin.ViewUtils;

import config.ThemeColors;

import org.teleal.cling.model.ModelUtil;

/**
 * Binds CurrPlayListDragActivity.songs as queue rows. The row at playingIndex (one-based) is
 * highlighted; the delete icon shows only in edit mode and removes its row on the device.
 */
final class DragPlayListAdapter extends BaseAdapter {
	final CurrPlayListDragActivity activity;

	DragPlayListAdapter(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.songs.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.songs.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position, not the song, so ids move when rows are added or removed.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			// A recycled row is reused as is, so only a missing convertView is inflated.
			vi = LayoutInflater.from(activity).inflate(R.layout.item_current_playing_queue, null);
		}
		TextView songName = (TextView) vi.findViewById(R.id.vsong_name);
		TextView singerName = (TextView) vi.findViewById(R.id.vsinger_name);
		TextView duration = (TextView) vi.findViewById(R.id.vduration);
		ImageView delete = (ImageView) vi.findViewById(R.id.vimg_del);
		// This runs before the colour calls below, so those explicit colours are set last.
		ViewUtils.applyTheme((ViewGroup) vi);

		AlbumInfo item = activity.songs.get(position);
		songName.setText(item.title);
		// String concatenation prints a null artist or album as the text null.
		singerName.setText(item.artist + "-" + item.album);
		singerName.setTextColor(ThemeColors.textPrimary);
		duration.setTextColor(ThemeColors.textPrimary);
		// Durations of 0 or 1 are shown blank, others are milliseconds.
		duration.setText(item.duration == 0 || item.duration == 1 ? "" : ModelUtil.toTimeString(item.duration / 1000));
		// playingIndex is one-based: a playingIndex of 3 highlights position 2, and 0 matches no
		// row.
		songName.setTextColor(position == activity.playingIndex - 1 ? ThemeColors.textSelected : ThemeColors.textNormal);

		delete.setImageResource(R.drawable.select_icon_search_del_history);
		delete.setVisibility(activity.editMode ? View.VISIBLE : View.GONE);
		// A new listener on every bind captures this row's current position, so a recycled row
		// never removes the song it showed before.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ItemRemoveListener(activity).remove(position);
			}
		});
		return vi;
	}
}
