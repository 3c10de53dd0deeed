/*
 * Binds Artist search results into rows of artwork and name only, using a layout with no subtitle
 * or more button. setArtists replaces the list and redraws, and getArtists returns that same list
 * reference. Rows are recycled through a SearchArtistHolder kept as the view's tag.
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
import com.galsaza.model.rhapsody.Artist;

import config.ThemeColors;

import java.util.List;

public final class RhapsodySearchArtistAdapter extends ArtworkBaseAdapter {
	private List<Artist> artists = null;
	private LayoutInflater inflater = null;
	private Fragment fragment = null;
	private int limit = -1;
	
	public RhapsodySearchArtistAdapter(Fragment fragment) {
		inflater = LayoutInflater.from(WAApplication.instance);
		this.fragment = fragment;
	}
	
	public final List<Artist> getArtists () {
		return this.artists;
	}

	public final void setArtists(List<Artist> artists) {
		this.artists = artists;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		if (limit > 0) {
			// The full list size, capped at limit when limit is positive; a null list gives 0.
			return artists != null ? (artists.size() > limit ? limit : artists.size()) : 0;
		}
		return artists != null ? artists.size() : 0;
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
		SearchArtistHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rhapsody_search_item1, null);
			holder = new SearchArtistHolder(this);
			holder.art = (ImageView) convertView.findViewById(R.id.vimg);
			holder.title = (TextView) convertView.findViewById(R.id.vtxt1);
			convertView.setTag(holder);
		} else {
			holder = (SearchArtistHolder) convertView.getTag();
		}

		Artist artist = artists.get(position);
		String format = "http://direct.rhapsody.com/imageserver/v2/artists/%s/images/500x500.png?montage=1x1";
		String url = String.format(format, artist.id);
		// Artwork is requested on every bind through loadArtwork, which does nothing when fragment
		// is null.
		loadArtwork(fragment, url, holder.art);

		holder.title.setTextColor(ThemeColors.rhapsodyTextColor);
		// A plain name with no numbering, unlike RhapsodyArtistAdapter.
		holder.title.setText(artist.name);

		return convertView;
	}
}
