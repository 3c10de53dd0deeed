/*
 * Binds a list of AlbumInfo songs to play-history rows, each with a title, an artist, a tinted
 * more button and an album icon. getView reuses recycled rows through a PlayHistoryHolder kept in
 * the view tag, then restyles every row and highlights the song whose playUri matches the active
 * device's player status. Each bind attaches a HistoryMoreClickListener to the more button and a
 * HistoryItemClickListener to the row. These read the moreListener and itemListener fields at
 * click time and pass the position together with songs.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;

import com.skin.DrawableUtils;
import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.PlayerStatus;

import java.util.List;

public final class PlayHistoryAdapter extends AbstractListAdapter {

	Context context;

	/**
	 * Must be set through setSongs before the list is shown, because getCount and getView read it
	 * directly without a null check.
	 */
	List<AlbumInfo> songs;

	/**
	 * The click listener classes read these on every click, so they can be set or changed after
	 * rows are bound; a null listener makes the click do nothing.
	 */
	HistoryMoreListener moreListener;
	HistoryPlayListener itemListener;

	public PlayHistoryAdapter(Context context) {
		super();
		this.context = context;
	}

	public List<AlbumInfo> getSongs() {
		return songs;
	}

	public void setItemListener(HistoryPlayListener itemListener) {
		this.itemListener = itemListener;
	}

	public void setMoreListener(HistoryMoreListener moreListener) {
		this.moreListener = moreListener;
	}

	public void setSongs(List<AlbumInfo> songs) {
		this.songs = songs;
	}

	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public int getCount() {
		return songs.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the AlbumInfo; a caller that needs the song
		// should index getSongs.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View v, ViewGroup viewGroup) {
		PlayHistoryHolder holder = null;
		// A fresh row has its views looked up once and cached in the tag; a recycled row takes
		// them back from the tag.
		if (v == null) {
			holder = new PlayHistoryHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.item_music_play_history, null);
			holder.moreView = (ImageView) v.findViewById(R.id.vmore);
			holder.titleView = (TextView) v.findViewById(R.id.vsong_name);
			holder.singerView = (TextView) v.findViewById(R.id.vsinger);
			holder.iconView = (ImageView) v.findViewById(R.id.vIcon);
			v.setTag(holder);
		} else {
			holder = (PlayHistoryHolder) v.getTag();
		}
		// Set on every bind, so the holder always points at the row it was last bound to.
		holder.itemView = v;

		AlbumInfo song = songs.get(pos);
		holder.titleView.setText(song.title);
		holder.singerView.setText(song.artist);
		// Clears any image resource so that only the tinted background set below is drawn.
		holder.moreView.setImageResource(0);
		Drawable drawable = DrawableUtils.wrap(context.getResources().getDrawable(R.drawable.select_icon_search_more));
		DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(
				ThemeColors.primaryText,
				ThemeColors.secondaryText
				));
		if (drawable != null) {
			holder.moreView.setBackground(drawable);
		}
		holder.iconView.setVisibility(View.GONE);
		// The default title color is set first on every bind, so a recycled row that was
		// highlighted earlier is reset when no device is active.
		holder.titleView.setTextColor(AppConfig.isNightMode ? ThemeColors.nightText : ThemeColors.primaryText);
		if (WAApplication.instance.activeDevice != null) {
			PlayerStatus ds = WAApplication.instance.activeDevice.playerStatus;
			WAApplication.instance.getResources().getColor(R.color.song_title_fg);
			int finalColor = ThemeColors.highlightText;
			// A row is highlighted when the trimmed getAlbumCover value of the player status
			// equals the song's trimmed playUri; for example, " x" and "x " match.
			if (ds.getAlbumCover().trim().equals(song.playUri.trim())) {
				holder.titleView.setTextColor(finalColor);
			} else {
				if (AppConfig.isNightMode) {
					holder.titleView.setTextColor(ThemeColors.nightText);
				} else {
					holder.titleView.setTextColor(ThemeColors.primaryText);
				}
			}
		}

		{
			// Builds a square request with px80 pixels a side, cached in memory and on disk; the
			// same placeholder shows while loading and on error.
			int placeholderResId = getPlaceholderResId();
			int placeholderSize = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
			ImageSize imageSize = new ImageSize(placeholderSize, placeholderSize);
			ImageRequestBuilder requestBuilder = ImageRequestBuilder.from(ImageLoader.DEFAULT).cacheInMemory().cacheOnDisk()
					.placeholder(placeholderResId).error(placeholderResId)
					.diskCache(ImageDiskCachePolicy.SOURCE).size(imageSize).build();
			ImageLoader.display(context, holder.iconView, song.albumArtUri, requestBuilder);
		}
		holder.moreView.setOnClickListener(new HistoryMoreClickListener(this, pos));
		if (AppConfig.isLargeText) {
			// Sizes are given in pixels because getDimension already converts the dimen resources
			// to pixels.
			holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_bigger));
			holder.singerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ts_15));
		}

		// New listeners are made on every bind, so each one carries the position this recycled row
		// now shows.
		holder.itemView.setOnClickListener(new HistoryItemClickListener(this, pos));

		return v;
	}

}
