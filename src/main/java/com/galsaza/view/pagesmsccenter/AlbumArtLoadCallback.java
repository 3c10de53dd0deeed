/*
 * Checks an album-art result against the fragment's current art URL and passes it on for display
 * only when the two still match. The no-argument call posts null for cover and background. The
 * bitmap call posts the cover and starts a BlurThread with the same bitmap.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class AlbumArtLoadCallback implements com.b.b.a_2 {
	final PlayControlFragment owner;
	final String requestUrl;
	final ImageView imageView;

	AlbumArtLoadCallback(PlayControlFragment parent, String s, ImageView imageView2) {
		owner = parent;
		requestUrl = s;
		imageView = imageView2;
	}

	@Override
	public final void a() {
		// A mismatch means the fragment has moved on to other art, so the late result is dropped
		// and cannot overwrite the newer image.
		if (requestUrl.equals(owner.artUrl)) {
			PlayControlFragment.postCoverBitmap(owner, null, imageView);
			PlayControlFragment.postBackgroundBitmap(owner, null);
		}
	}

	@Override
	public final void a(Bitmap bitmap) {
		if (requestUrl.equals(owner.artUrl)) {
			PlayControlFragment.postCoverBitmap(owner, bitmap, imageView);
			(new BlurThread(owner, bitmap)).start();
		}
	}
}
