/*
 * Click listener that passes its MyMusicFragment to the static MyMusicFragment.togglePlay on every
 * click.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class MyMusicPlayClickListener implements View.OnClickListener {
	
	final MyMusicFragment fragment;
	
	MyMusicPlayClickListener(final MyMusicFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		MyMusicFragment.togglePlay(this.fragment);
	}
}
