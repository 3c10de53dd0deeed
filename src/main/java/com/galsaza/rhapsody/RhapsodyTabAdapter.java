/*
 * Draws four fixed tab tiles, each with an image and an uppercased title from a string resource,
 * and forwards taps to an OnTabSelectedListener. The titles are filled in by the constructor.
 * Image URLs arrive later, one position at a time, through setImageUrl, and each call redraws
 * every tile. Each bind attaches a TabClickListener that reads the adapter's listener field when
 * clicked.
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

import java.util.HashMap;
import java.util.Map;

public final class RhapsodyTabAdapter extends ArtworkBaseAdapter {
	private LayoutInflater inflater = LayoutInflater.from(WAApplication.instance);
	private Fragment fragment = null;
	private Map<Integer, String> imageUrls = null;
	private Map<Integer, String> titles = null;
	/**
	 * Package-private so that TabClickListener can read it at click time; a listener set after the
	 * tiles are drawn still receives taps.
	 */
	OnTabSelectedListener listener;
	
	public RhapsodyTabAdapter (Fragment fragment) {
		this.fragment = fragment;
		this.imageUrls = new HashMap<Integer, String>();
		this.titles = new HashMap<Integer, String>();
		// Keys 0 to 3 match the positions that getCount allows.
		this.titles.put(Integer.valueOf(0), WAApplication.instance.getResources().getString(R.string.string_new).toUpperCase());
		this.titles.put(Integer.valueOf(1), WAApplication.instance.getResources().getString(R.string.Featured).toUpperCase());
		this.titles.put(Integer.valueOf(2), WAApplication.instance.getResources().getString(R.string.POPULAR).toUpperCase());
		this.titles.put(Integer.valueOf(3), WAApplication.instance.getResources().getString(R.string.stations).toUpperCase());
	}
	
	public final void setImageUrl (int position, String imageUrl) {
		this.imageUrls.put(Integer.valueOf(position), imageUrl);
		this.notifyDataSetChanged();
	}
	
	public final void setListener (OnTabSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public final int getCount() {
		return 4;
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
		TabHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rhapsody_genres_item, null);
			holder = new TabHolder(this);
			holder.art = (ImageView) convertView.findViewById(R.id.all_genres_img);
			holder.title = (TextView) convertView.findViewById(R.id.all_genres_title);
			convertView.setTag(holder);
		} else {
			holder = (TabHolder) convertView.getTag();
		}
		
		// Until setImageUrl has run for this position the map yields null, and that null is passed
		// to loadArtwork as the url.
		String url = this.imageUrls.get(Integer.valueOf(position));
		loadArtwork(fragment, url, holder.art);
		holder.title.setText(this.titles.get(Integer.valueOf(position)));

		// A fresh listener on each bind replaces the one left on a recycled view, so a tap reports
		// this tile's position.
		convertView.setOnClickListener(new TabClickListener(this, position));
		return convertView;
	}
}
