/*
 * Feeds a list of Album objects into rows that each show artwork, title and artist name. The
 * caller sets the options limitToTwo, setNumbered and showArtistNames, and supplies the list with
 * setAlbums. getCount and getView read those fields on every redraw, so an option set after
 * setAlbums shows only once the list redraws. Rows are recycled through an AlbumHolder kept as the
 * view's tag, and artwork goes through the inherited loadArtwork.
 */
package com.galsaza.rhapsody;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;

import config.ThemeColors;

import java.util.List;

public final class RhapsodyAlbumAdapter extends ArtworkBaseAdapter {
	private List<Album> albums = null;
	private LayoutInflater inflater = null;
	private Fragment fragment = null;
	/**
	 * Any non-positive value means no cap; only limitToTwo changes it, to 2.
	 */
	private int limit = -1;
	private boolean numbered = false;
	private boolean showArtist = false;

	public RhapsodyAlbumAdapter(Fragment fragment) {
		inflater = LayoutInflater.from(WAApplication.instance);
		this.fragment = fragment;
	}
	
	public final void limitToTwo () {
		limit = 2;
	}

	public final void setAlbums(List<Album> albums) {
		this.albums = albums;
		notifyDataSetChanged();
	}
	
	public final void setNumbered (boolean iFlag) {
		this.numbered = iFlag;
	}
	
	public final void showArtistNames () {
		this.showArtist = true;
	}

	@Override
	public final int getCount() {
		if (limit > 0) {
			// With limit 2, five albums give 2, one album gives 1 and a null list gives 0.
			return albums != null ? (albums.size() > limit ? limit : albums.size()) : 0;
		}
		return albums != null ? albums.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public final long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AlbumHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rhapsody_album_item, null);
			holder = new AlbumHolder(this);
			holder.art = (ImageView) convertView.findViewById(R.id.vimg);
			holder.title = (TextView) convertView.findViewById(R.id.tv_name);
			holder.artist = (TextView) convertView.findViewById(R.id.tv_artist_name);
			convertView.setTag(holder);
		} else {
			holder = (AlbumHolder) convertView.getTag();
		}

		Album album = albums.get(position);
		String format = "http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1";
		// album.id fills the single %s slot of the image-server template for a 500x500 picture.
		String url = String.format(format, album.id);
		loadArtwork(fragment, url, holder.art);

		holder.title.setTextColor(ThemeColors.rhapsodyTextColor);
		holder.artist.setTextColor(ThemeColors.rhapsodyMidGreyColor);
		if (numbered) {
			// Numbering is 1-based: position 0 with title Blue shows 1.Blue.
			holder.title.setText((position + 1) + "." + album.title);
		} else {
			holder.title.setText(album.title);
		}
		if (showArtist) {
			if (album.tags != null && album.tags.values != null && album.tags.values.size() > 0) {
				// Appends the first tag value with no space, for example Blue(Jazz). A null or
				// empty tag list leaves the title as set above.
				holder.title.append("(" + album.tags.values.get(0) + ")");
			}
		}
		// Expects album.artistInfo to be non-null; there is no check here.
		holder.artist.setText(album.artistInfo.name);
		
		// The padding is reset in the else branch because a recycled view may come from row 0 or
		// 1. Without the reset it would keep the extra top padding.
		if (position == 0 || position == 1) {
			convertView.setPadding(0, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px10), 0, 0);
		} else {
			convertView.setPadding(0, 0, 0, 0);
		}
		return convertView;
	}
}
