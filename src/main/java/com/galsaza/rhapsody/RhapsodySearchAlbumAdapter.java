/*
 * Binds Album search results into rows with artwork, title, artist name and an optional more
 * button. setAlbums replaces the list and redraws, and getAlbums returns the same list reference
 * the adapter holds. showMoreButton turns the button on for all rows, and nothing here turns it
 * off again. Rows are recycled through a SearchAlbumHolder stored as the view's tag.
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

public final class RhapsodySearchAlbumAdapter extends ArtworkBaseAdapter {
	private List<Album> albums = null;
	private LayoutInflater inflater = null;
	private Fragment fragment = null;
	private int limit = -1;
	private boolean showMore = false;
	
	public RhapsodySearchAlbumAdapter(Fragment fragment) {
		inflater = LayoutInflater.from(WAApplication.instance);
		this.fragment = fragment;
	}
	
	public final List<Album> getAlbums () {
		return this.albums;
	}

	public final void setAlbums(List<Album> albums) {
		this.albums = albums;
		notifyDataSetChanged();
	}
	
	public final void showMoreButton () {
		this.showMore = true;
	}

	@Override
	public final int getCount() {
		// Returns the list size, capped at limit when limit is positive; a null list gives 0.
		if (limit > 0) {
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
		SearchAlbumHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rhapsody_search_item2, null);
			holder = new SearchAlbumHolder(this);
			holder.art = (ImageView) convertView.findViewById(R.id.vimg);
			holder.title = (TextView) convertView.findViewById(R.id.vtxt1);
			holder.subtitle = (TextView) convertView.findViewById(R.id.vtxt2);
			holder.moreButton = (ImageView) convertView.findViewById(R.id.item_more);
			convertView.setTag(holder);
		} else {
			holder = (SearchAlbumHolder) convertView.getTag();
		}
		
		// Visibility is set on every bind so that a recycled row matches the current showMore
		// value.
		if (showMore) {
			holder.moreButton.setVisibility(View.VISIBLE);
		} else {
			holder.moreButton.setVisibility(View.GONE);
		}

		Album album = albums.get(position);
		String format = "http://direct.rhapsody.com/imageserver/v2/albums/%s/images/500x500.png?montage=1x1";
		// album.id fills the single %s slot of the image-server template for a 500x500 picture.
		String url = String.format(format, album.id);
		loadArtwork(fragment, url, holder.art);

		holder.title.setTextColor(ThemeColors.rhapsodyTextColor);
		holder.subtitle.setTextColor(ThemeColors.rhapsodyMidGreyColor);
		holder.title.setText(album.title);
		// Expects album.artistInfo to be non-null; there is no check here.
		holder.subtitle.setText(album.artistInfo.name);

		return convertView;
	}
}
