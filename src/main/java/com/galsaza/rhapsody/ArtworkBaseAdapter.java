/*
 * Supplies loadArtwork, the image-loading helper shared by the artwork adapters in this package.
 * Its own list methods report zero rows and null items and views. Subclasses that list rows
 * therefore override getCount and getView, and their super.getItem and super.getItemId calls
 * return null and 0.
 */
package com.galsaza.rhapsody;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galsaza.MusicMecca.R;

public class ArtworkBaseAdapter extends BaseAdapter {
	protected static void loadArtwork (Fragment fragment, String url, ImageView imageView) {
		// A null fragment skips loading entirely, so the view keeps whatever image it already
		// showed.
		if (fragment != null) {
			// The options are rebuilt on every call and carry the default artwork drawable id and
			// a ScaleTypeImageTarget wrapping imageView.
			com.b.b.d options = com.b.b.d.a(com.b.b.b.a).b().a().a(com.b.b.f.ALL).a(Integer.valueOf(R.drawable.defaultrahpsodyartwork)).b(Integer.valueOf(R.drawable.defaultrahpsodyartwork)).a(new ScaleTypeImageTarget(imageView)).f();
			com.b.b.b.a(fragment.getContext(), imageView, url, options);
		}
	}
	@Override
	public int getCount() {
		return 0;
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
