/*
 * Shows genre tiles from a TrackNode list given at construction. There is no setter, and the
 * adapter never calls notifyDataSetChanged itself. Each tile takes its image from the first
 * category's id and shows the genre title in bold white capitals.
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
import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

public final class RhapsodyGenreAdapter extends ArtworkBaseAdapter {
	private List<TrackNode> genres = null;
	private LayoutInflater inflater = LayoutInflater.from(WAApplication.instance);
	private Fragment fragment = null;
	
	public RhapsodyGenreAdapter (Fragment fragment, List<TrackNode> genres) {
		this.fragment = fragment;
		this.genres = genres;
	}
	
	@Override
	public final int getCount() {
		return genres == null ? 0 : genres.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GenreHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rhapsody_genres_item, null);
			holder = new GenreHolder(this);
			holder.art = (ImageView) convertView.findViewById(R.id.all_genres_img);
			holder.title = (TextView) convertView.findViewById(R.id.all_genres_title);
			convertView.setTag(holder);
		} else {
			holder = (GenreHolder) convertView.getTag();
		}
		
		TrackNode genre = genres.get(position);
		// A genre with no categories has no image id, so its tile is blanked instead.
		if (genre.categories != null && genre.categories.size() > 0) {
			String format = "http://direct-ns.rhapsody.com/imageserver/images/catalogs/101/%s/500x500.png?montage=1x1";
			String url = String.format(format, genre.categories.get(0).id);
			loadArtwork(fragment, url, holder.art);
			
			// Bold is set on the TextView's Paint, so it stays with the view when the view is
			// recycled.
			holder.title.getPaint().setFakeBoldText(true);
			// toUpperCase uses the default locale, so the result can differ with the device
			// language.
			holder.title.setText(genre.title.toUpperCase());
			holder.title.setTextColor(WAApplication.instance.getResources().getColor(R.color.white));
		} else {
			// Clearing both views keeps a recycled tile from showing a previous genre's image or
			// title.
			holder.art.setImageDrawable(null);
			holder.title.setText("");
		}
		
		return convertView;
	}

}
