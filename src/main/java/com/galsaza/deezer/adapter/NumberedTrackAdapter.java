/*
 * Shows tracks as numbered rows with a title, a duration and a more button, and no artwork, so no
 * Fragment is kept. Rows are recycled through a TrackViewHolder in the tag. Each bind sets the
 * number from the position, picks the title color and formats the duration. It also attaches a
 * NumberedTrackMoreListener to the more button and an AlbumClickListener to the row, both carrying
 * the position. More clicks reach the more listener stored in the base adapter.
 */
package com.galsaza.deezer.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.TimeUtils;
import com.galsaza.model.deezer.DeezerItem;

import java.util.List;

public final class NumberedTrackAdapter extends DeezerBaseAdapter {
	private LayoutInflater inflater = null;

	List<DeezerItem> tracks;
	private int limit;

	public NumberedTrackAdapter() {
		limit = -1;
		inflater = LayoutInflater.from(WAApplication.instance);
	}

	public List<DeezerItem> getTracks() {
		return tracks;
	}

	@Override
	public void setMoreListener(ItemMoreListener listener) {
		super.setMoreListener(listener);
	}

	@Override
	public void setSelectListener(ItemSelectListener listener) {
		super.setSelectListener(listener);
	}

	public void setTracks(List<DeezerItem> trackList) {
		tracks = trackList;
		notifyDataSetChanged();
	}

	/**
	 * A null list counts as 0, so getView is not reached without data.
	 */
	public int getCount() {
		int count = 0;

		if (limit < 0) {
			count = tracks == null ? 0 : tracks.size();
		} else {
			count = tracks == null ? 0 : tracks.size() <= limit ? tracks.size()
					: limit;
		}

		return count;
	}

	public Object getItem(int position) {
		return super.getItem(position);
	}

	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parentViewGroup) {
		View row = view;
		TrackViewHolder holder;
		if (row == null) {
			row = inflater.inflate(R.layout.deezer_tracks_item1, null);
			holder = new TrackViewHolder(this, (byte) 0);
			// The holder's title field holds the number view, and its subtitle field holds the
			// track title view.
			holder.title = (TextView) row.findViewById(R.id.vnum);
			holder.subtitle = (TextView) row.findViewById(R.id.title);
			holder.duration = (TextView) row.findViewById(R.id.duration);
			holder.container = (RelativeLayout) row.findViewById(R.id.item_more);
			row.setTag(holder);
		} else {
			holder = (TrackViewHolder) row.getTag();
		}

		DeezerItem item = tracks.get(position);
		// Two-digit track number, starting at 01
		int number = position + 1;
		// Position 0 gives 01, position 8 gives 09 and position 9 gives 10; from 100 on, the
		// number simply grows to three digits.
		String num_str = "";
		if (number < 10) {
			num_str = "0" + number;
		} else {
			num_str = String.valueOf(number);
		}

		holder.title.setText(num_str);
		holder.title.setTextColor(WAApplication.instance.getResources()
				.getColor(R.color.percent_40_white));
		holder.subtitle.setText(item.title);

		if (super.isCurrentTrack(item)) {
			holder.subtitle.setTextColor(ThemeColors.textHighlight);
		} else {
			// When the track is not current, an item whose tracks field is set uses the primary
			// color and any other item uses the secondary one.
			boolean hasUrl = item != null && item.tracks != null ? true : false;
			holder.subtitle
					.setTextColor(hasUrl ? ThemeColors.textPrimary : ThemeColors.textSecondary);
		}

		// item.duration is passed to TimeUtils.formatMinutesSeconds to produce the text shown.
		holder.duration.setText(TimeUtils.formatMinutesSeconds(item.duration));
		holder.duration.setTextColor(ThemeColors.textSecondary);

		Drawable drawable = WAApplication.instance.getResources().getDrawable(
				R.drawable.select_icon_search_more);
		drawable = DrawableUtils.wrapDrawable(drawable);
		DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(
				ThemeColors.textPrimary, ThemeColors.textSecondary));
		holder.container.setBackground(drawable);
		// Listeners are replaced on each bind, so a recycled row reports its new position.
		holder.container.setOnClickListener(new NumberedTrackMoreListener(
				this, position));
		row.setBackgroundResource(R.drawable.select_playing_item_bg);
		row.setOnClickListener(new AlbumClickListener(this, position));
		return row;
	}
}
