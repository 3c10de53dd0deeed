/*
 * Takes the header bitmap loaded for the detail fragment and sets it on its headerImage; the
 * load-start notice is ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.graphics.Bitmap;

final class BitmapLoadCallback implements com.image.loader.BitmapCallback {

	final RadioPodcastDetailFragment fragment;

	BitmapLoadCallback(RadioPodcastDetailFragment f) {
		fragment = f;
	}

	@Override
	public void onBitmapLoaded(Bitmap bmp) {
		fragment.headerImage.setImageBitmap(bmp);
	}

	@Override
	public void onLoadStarted() {
	}

}
