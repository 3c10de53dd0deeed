/*
 * Looks up and caches the icon, title, count label and more button of one MyMusicAdapter item row
 * when it is built, so getView can style them directly.
 */
package com.galsaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

final class MyMusicViewHolder {

	final MyMusicAdapter adapter;
	public MyMusicViewHolder(MyMusicAdapter adapter, View rootView) {
		this.adapter = adapter;
		this.rootView = rootView;
		icon = (ImageView) rootView.findViewById(R.id.vicon);
		title = (TextView) rootView.findViewById(R.id.vtitle);
		size = (TextView) rootView.findViewById(R.id.vsize);
		moreButton = (ImageView) rootView.findViewById(R.id.vmore);
	}
	
	/**
	 * The whole row, whose background, dividers and click listener getView sets.
	 */
	public
	View rootView;
	public ImageView icon;
	public TextView title;
	public TextView size;
	public ImageView moreButton;
}
