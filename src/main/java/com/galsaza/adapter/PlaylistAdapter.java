/*
 * Binds NamedEntry playlists to rows that show the playlist title, a song count and a cover taken
 * from the entry's target AlbumInfo. getView reuses a PlaylistHolder from the view tag and sets
 * the colors, the text and the cover on every bind. getView attaches no click listeners to these
 * rows.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.NamedEntry;

import java.util.List;

public final class PlaylistAdapter extends AbstractListAdapter {

	private Context context = null;
	/**
	 * Null until setPlaylists is called; getCount and getView need it to be set.
	 */
	private List<NamedEntry> playlists = null;

	public PlaylistAdapter(Context context) {
		super();
		this.context = context;
	}

	public List<NamedEntry> getPlaylists() {
		return playlists;
	}

	public void setPlaylists(List<NamedEntry> playlists) {
		this.playlists = playlists;
	}

	@Override
	protected int getPlaceholderResId() {
		return R.drawable.icon_no_album;
	}

	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public int getCount() {
		return playlists.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View v, ViewGroup viewGroup) {
		PlaylistHolder holder = null;
		if (v == null) {
			holder = new PlaylistHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.item_music_add2playlist, null);
			holder.coverView = (ImageView) v.findViewById(R.id.vicon);
			holder.nameView = (TextView) v.findViewById(R.id.vname);
			holder.countView = (TextView) v.findViewById(R.id.vnums);
			v.setTag(holder);
		} else {
			holder = (PlaylistHolder) v.getTag();
		}

		// Colors are set on every bind so that a recycled row doesn't keep an earlier style.
		holder.countView.setTextColor(ThemeColors.secondaryText);

		if (AppConfig.isNightMode) {
			holder.nameView.setTextColor(ThemeColors.nightText);
		} else {
			holder.nameView.setTextColor(ThemeColors.primaryText);
		}
		NamedEntry playlist = playlists.get(pos);
		holder.nameView.setText(playlist.title);
		// index is formatted as the song count. Values below 2, including 0, use txt_one_song, so
		// index 1 gives the singular string with 1, while index 5 uses txt_many_songs with 5.
		if (playlist.index < 2) {
			holder.countView.setText(String.format(context.getResources().getString(R.string.txt_one_song), playlist.index));
		} else if (playlist.index >= 2) {
			holder.countView.setText(String.format(context.getResources().getString(R.string.txt_many_songs), playlist.index));
		}
		AlbumInfo first = playlist.getTarget();
		// Without a target, the bundled icon_no_album bitmap is decoded and shown at once.
		// Otherwise the loader fetches albumArtUri with icon_no_album as the placeholder and error
		// image, and with no size set.
		if (first == null) {
			holder.coverView.setImageBitmap(BitmapFactory.decodeResource(WAApplication.instance.getResources(), R.drawable.icon_no_album));
		} else {
			int placeholderResId = R.drawable.icon_no_album;
			ImageRequestBuilder requestBuilder = ImageRequestBuilder.from(ImageLoader.DEFAULT).cacheInMemory().cacheOnDisk()
					.placeholder(placeholderResId).error(placeholderResId)
					.diskCache(ImageDiskCachePolicy.SOURCE).build();
			ImageLoader.display(context, holder.coverView, first.albumArtUri, requestBuilder);
		}
		return v;
	}

}
