/*
 * Binds AlbumInfo stations to rows with a cover, a title and a tinted preset button. getView
 * reuses a StationHolder from the view tag, then sets the text, the button visibility, the title
 * color and the cover load on each bind. The title is highlighted when the active device's trimmed
 * getAlbumCover value equals the station's trimmed playUri. Clicks on the preset button, not on
 * the row, reach the PlaylistItemListener through StationClickListener, with the position and the
 * stations.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;

import java.util.List;

public final class StationListAdapter extends AbstractListAdapter {

	private Context context = null;

	/**
	 * Null until setStations is called; getCount and getView read it without a check.
	 */
	List<AlbumInfo> stations;
	PlaylistItemListener listener;

	public StationListAdapter(Context context) {
		super();
		this.context = context;
	}

	public List<AlbumInfo> getStations() {
		return stations;
	}

	public void setListener(PlaylistItemListener listener) {
		this.listener = listener;
	}

	public void setStations(List<AlbumInfo> stations) {
		this.stations = stations;
	}

	@Override
	public int getCount() {
		return stations.size();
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
		StationHolder holder = null;
		if (v == null) {
			holder = new StationHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.item_tunein_mystation, null);
			holder.coverView = (ImageView) v.findViewById(R.id.bar_cover);
			holder.titleView = (TextView) v.findViewById(R.id.bar_title);
			holder.moreView = (ImageView) v.findViewById(R.id.vmore);

			v.setTag(holder);
		} else {
			holder = (StationHolder) v.getTag();
		}

		AlbumInfo album = stations.get(pos);

		holder.titleView.setText(album.title);
		// This resource is replaced by the tinted drawable set later in the same bind.
		holder.moreView.setImageResource(R.drawable.select_icon_msc_preset);

		if (RuntimeConfig.hideMoreButton) {
			// INVISIBLE keeps the button's space in the layout, unlike GONE.
			holder.moreView.setVisibility(View.INVISIBLE);
		} else {
			holder.moreView.setVisibility(View.VISIBLE);
		}

		// Only night mode sets a color here; with an active device, the color is set again below.
		if (AppConfig.isNightMode) {
			holder.titleView.setTextColor(ThemeColors.nightText);
		}

		Resources res = WAApplication.instance.getResources();
		Drawable drawable = DrawableUtils.wrap(res.getDrawable(R.drawable.select_icon_msc_preset));
		DrawableCompat.setTintList(
				drawable,
				DrawableUtils.createColorStateList(
						ThemeColors.primaryText,
						ThemeColors.secondaryText
				));
		holder.moreView.setImageDrawable(drawable);

		// Created on every bind, so the listener carries the position this recycled row now shows.
		holder.moreView.setOnClickListener(new StationClickListener(this, pos));

		if (WAApplication.instance.activeDevice != null) {
			PlayerStatus ds = WAApplication.instance.activeDevice.playerStatus;
			// Both sides are trimmed before comparing, so a cover value of "u " matches a playUri
			// of " u".
			if (ds.getAlbumCover().trim().equals(album.playUri.trim())) {
				holder.titleView.setTextColor(ThemeColors.highlightText);
			} else {
				holder.titleView.setTextColor(ThemeColors.primaryText);
			}
		}

		// No size is set on this request; the inherited placeholder also serves as the error
		// image.
		ImageRequestBuilder requestBuilder = ImageRequestBuilder.from(ImageLoader.DEFAULT).cacheInMemory().cacheOnDisk()
				.placeholder(getPlaceholderResId()).error(getPlaceholderResId())
				.diskCache(ImageDiskCachePolicy.SOURCE).build();
		ImageLoader.display(context, holder.coverView, album.albumArtUri, requestBuilder);

		return v;
	}

}
