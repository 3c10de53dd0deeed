/*
 * Binds a list of Artist objects into the same row layout the album adapter uses. Each row shows
 * artwork and a numbered name, with the second text line hidden. setArtists swaps in the list and
 * redraws, and limitToTwo caps the count at two. Rows are recycled through an ArtistHolder stored
 * as the view's tag.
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

public final class RhapsodyArtistAdapter extends ArtworkBaseAdapter {

	private Fragment fragment = null;
	private List<Artist> artists = null;
	private LayoutInflater inflater = null;
	private int limit = -1;

	public RhapsodyArtistAdapter(Fragment fragment) {
		inflater = LayoutInflater.from(WAApplication.instance);
		this.fragment = fragment;
	}
	
	public final void limitToTwo () {
		limit = 2;
	}
	
	public final void setArtists (List<Artist> artists) {
		this.artists = artists;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		if (limit > 0) {
			// The count is the list size, capped at limit when limit is positive; a null list
			// counts as 0.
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
		ArtistHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rhapsody_album_item, null);
			holder = new ArtistHolder(this);
			holder.art = (ImageView) convertView.findViewById(R.id.vimg);
			holder.title = (TextView) convertView.findViewById(R.id.tv_name);
			holder.artist = (TextView) convertView.findViewById(R.id.tv_artist_name);
			convertView.setTag(holder);
		} else {
			holder = (ArtistHolder) convertView.getTag();
		}

		Artist artist = artists.get(position);
		String format = "http://direct.rhapsody.com/imageserver/v2/artists/%s/images/500x500.png?montage=1x1";
		String url = String.format(format, artist.id);
		loadArtwork(fragment, url, holder.art);

		holder.title.setTextColor(ThemeColors.rhapsodyTextColor);
		holder.artist.setTextColor(ThemeColors.rhapsodyMidGreyColor);
		// Always numbered from 1, so position 2 with name X reads 3.X.
		holder.title.setText((position + 1) + "." + artist.name);
		// The layout's second text line is not used for artists.
		holder.artist.setVisibility(View.GONE);
		
		// Same top-padding rule as the album rows: rows 0 and 1 get extra space. Every other row
		// resets to zero, so a recycled view does not keep it.
		if (position == 0 || position == 1) {
			convertView.setPadding(0, WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px10), 0, 0);
		} else {
			convertView.setPadding(0, 0, 0, 0);
		}
		return convertView;
	}

}
