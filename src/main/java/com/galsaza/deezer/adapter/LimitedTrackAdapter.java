/*
 * Shows DeezerItem tracks as rows with artwork, a title, an album-and-artist subtitle and a more
 * button, optionally capped at three rows by limitToThree. getView recycles rows through a
 * LimitedTrackHolder in the row tag. On each bind it attaches a new LimitedTrackMoreListener and
 * LimitedTrackRowListener for that position, and these report clicks back through the listeners
 * stored in the base adapter. The tracks field is package-visible because those listeners read it
 * when clicked.
 */
package com.galsaza.deezer.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

public final class LimitedTrackAdapter extends DeezerBaseAdapter {
	private LayoutInflater inflater = null;
	private Fragment fragment = null;
	List<DeezerItem> tracks;
	/**
	 * -1 means no cap; limitToThree sets it to 3.
	 */
	private int limit;

	public LimitedTrackAdapter(Fragment frag) {
		limit = -1;
		inflater = LayoutInflater.from(WAApplication.instance);
		fragment = frag;
	}

	public List<DeezerItem> getTracks() {
		return tracks;
	}

	public void setTracks(List<DeezerItem> list) {
		tracks = list;
		notifyDataSetChanged();
	}

	public void limitToThree() {
		limit = 3;
	}

	/**
	 * With a cap of 3, five tracks count as 3 and two count as 2. A null list counts as 0, so
	 * getView is not reached with a null list.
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

		LimitedTrackHolder holder;
		if (row == null) {
			row = inflater.inflate(R.layout.deezer_tracks_item, null);
			holder = new LimitedTrackHolder(this);
			holder.cover = (ImageView) row.findViewById(R.id.vimg);
			holder.title = (TextView) row.findViewById(R.id.title);
			holder.subtitle = (TextView) row.findViewById(R.id.subtitle);
			holder.duration = (TextView) row.findViewById(R.id.duration);
			holder.moreButton = (RelativeLayout) row
					.findViewById(R.id.item_more);
			holder.vline = row.findViewById(R.id.vline);
			row.setTag(holder);
		} else {
			holder = (LimitedTrackHolder) row.getTag();
		}

		DeezerItem item = tracks.get(position);
		holder.title.setText(item.title);

		// The track the base adapter reports as current gets the highlight color. Every other
		// title is reset to primary, since the row may be recycled.
		if (super.isCurrentTrack(item)) {
			holder.title.setTextColor(ThemeColors.textHighlight);
		} else {
			holder.title.setTextColor(ThemeColors.textPrimary);
		}

		holder.subtitle.setTextColor(ThemeColors.textSecondary);

		// With album and artist the subtitle is "Artist - Album" (album holds the artist). With only
		// an album it starts with " - ". With neither it stays empty and the view is hidden.
		String subtitleString = "";
		if (item.album != null) {
			subtitleString += item.album.title;
		}
		if (item.artist != null) {
			subtitleString += " - " + item.artist.title;
		}
		if (StringUtils.isBlank(subtitleString)) {
			holder.subtitle.setVisibility(View.GONE);
		} else {
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(subtitleString);
		}
		// Duration is hidden on every bind in this adapter.
		holder.duration.setVisibility(View.GONE);
		loadArtwork(fragment, formatArtists(item.images), holder.cover);
		Drawable cicon = WAApplication.instance.getResources().getDrawable(
				R.drawable.select_icon_search_more);
		// Wrapped so DrawableCompat can apply a tint list built from the primary and secondary
		// theme colors.
		cicon = DrawableUtils.wrapDrawable(cicon);
		DrawableCompat.setTintList(cicon, DrawableUtils.createColorStateList(
				ThemeColors.textPrimary, ThemeColors.textSecondary));
		holder.moreButton.setBackground(cicon);
		// A fresh listener on each bind replaces the one left on a recycled row, so clicks report
		// this row's position rather than the old one.
		holder.moreButton.setOnClickListener(new LimitedTrackMoreListener(
				this, position));
		row.setBackgroundResource(R.drawable.select_playing_item_bg);
		row.setOnClickListener(new LimitedTrackRowListener(this, position));
		holder.vline.setBackgroundColor(WAApplication.instance.getResources()
				.getColor(R.color.vlist_sperator_gray));

		return row;
	}
}
