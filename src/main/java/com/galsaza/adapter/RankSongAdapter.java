/*
 * Binds AlbumInfo results to rows that show a title with an HQ marker, the artist and album, and
 * the duration. Recycled rows come back through a RankSongHolder in the view tag, and new rows are
 * themed once by ViewUtils.applyTheme when inflated. On each bind the title turns song_title_fg
 * when its title, album and artist all equal the active device's current track. Row clicks go
 * through ResultClickListener to clickListener, and more-button clicks go through
 * ResultMoreClickListener to moreListener together with the results.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;
import com.skin.ViewUtils;

import org.teleal.cling.model.ModelUtil;

import java.util.ArrayList;
import java.util.List;

public final class RankSongAdapter extends AbstractListAdapter {

	Context context;

	/**
	 * Starts as an empty list, so getCount returns 0 before setResults is called; setResults
	 * replaces the reference and must not be given null.
	 */
	List<AlbumInfo> results = new ArrayList<AlbumInfo>();

	ResultClickListenerCallback clickListener;
	SearchMoreListener moreListener;

	public RankSongAdapter(Context context) {
		super();
		this.context = context;
	}

	public List<AlbumInfo> getResults() {
		return results;
	}

	public void setClickListener(ResultClickListenerCallback clickListener) {
		this.clickListener = clickListener;
	}

	public void setMoreListener(SearchMoreListener moreListener) {
		this.moreListener = moreListener;
	}

	public void setResults(List<AlbumInfo> results) {
		this.results = results;
	}

	@Override
	public int getCount() {
		return results.size();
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
	public View getView(final int pos, View v, ViewGroup viewGroup) {
		RankSongHolder holder = null;
		if (v == null) {
			holder = new RankSongHolder(this);
			View view = LayoutInflater.from(context).inflate(R.layout.item_msc_search_ttpod, null);
			holder.moreButton = (Button) view.findViewById(R.id.vmore);
			holder.artistView = (TextView) view.findViewById(R.id.vsong_singername);
			holder.titleView = (TextView) view.findViewById(R.id.vsong_name);
			holder.durationView = (TextView) view.findViewById(R.id.vsong_duration);
			holder.itemView = view;
			view.setTag(holder);
			v = view;
			// Theming runs only for newly inflated rows; recycled rows keep the theme that was
			// already applied.
			ViewUtils.applyTheme((ViewGroup) v);
		} else {
			holder = (RankSongHolder) v.getTag();
		}

		AlbumInfo album = results.get(pos);
		holder.moreButton.setVisibility(View.VISIBLE);
		holder.titleView.setText(album.title);
		// tracks at 128 or above get the HQ marker
		if (holder.titleView != null && album.sampleRate >= 128) {
			Drawable image = context.getResources().getDrawable(R.drawable.icon_music_hq);
			// Bounds must be set by hand, because setCompoundDrawables, unlike its
			// WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
			image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
			holder.titleView.setCompoundDrawables(null, null, image, null);
		} else {
			// Cleared explicitly so that a recycled row that showed the marker loses it.
			holder.titleView.setCompoundDrawables(null, null, null, null);
		}
		holder.artistView.setText(album.artist + "-" + album.album);
		// duration is divided by 1000 with truncation, so 245900 becomes 245 before toTimeString
		// formats it.
		holder.durationView.setText(ModelUtil.toTimeString(album.duration / 1000L));

		// White is set first so that rows are reset when no device is active.
		holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
		if (WAApplication.instance.activeDevice != null) {
			PlayerStatus ds = WAApplication.instance.activeDevice.playerStatus;
			int sc = WAApplication.instance.getResources().getColor(R.color.song_title_fg);
			// All three fields must match exactly: equals is case-sensitive and nothing is
			// trimmed.
			if (ds.currentTrack.title.equals(album.title) && ds.currentTrack.album.equals(album.album)
					&& ds.currentTrack.artist.equals(album.artist)) {
				holder.titleView.setTextColor(sc);
			} else {
				holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
			}
		}

		holder.itemView.setOnClickListener(new ResultClickListener(this, pos));

		// Re-enabled and re-skinned on every bind, so a recycled button is always usable.
		holder.moreButton.setEnabled(true);
		holder.moreButton.setBackgroundResource(R.drawable.select_icon_search_more);

		holder.moreButton.setOnClickListener(new ResultMoreClickListener(this, pos));

		return v;
	}

}
