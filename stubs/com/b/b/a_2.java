// Stand-in for the image-loading facade's bitmap callback (obfuscated name of BitmapCallback), written from this app's callers.
package com.b.b;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;

/** a(bitmap) on success, a() on failure. */
public interface a_2 extends BitmapCallback {
	void a();

	void a(Bitmap bitmap);

	@Override
	default void onBitmapLoaded(Bitmap bitmap) {
		a(bitmap);
	}

	@Override
	default void onLoadFailed() {
		a();
	}
}
