// Stand-in for the image-loading facade's bitmap callback, written from this app's callers.
package com.image.loader;

import android.graphics.Bitmap;

/**
 * Callers name the same two events in many ways; each name hands on to the next, so a callback
 * gets the event under whichever name it overrides. The loader calls onLoadStarted,
 * onBitmapLoaded and onLoadFailed.
 */
public interface BitmapCallback {
	default void onLoadStarted() {
	}

	default void onBitmapLoaded(Bitmap bitmap) {
		onLoaded(bitmap);
	}

	default void onLoaded(Bitmap bitmap) {
		onLoadSuccess(bitmap);
	}

	default void onLoadSuccess(Bitmap bitmap) {
		onLoadSucceeded(bitmap);
	}

	default void onLoadSucceeded(Bitmap bitmap) {
		onLoadComplete(bitmap);
	}

	default void onLoadComplete(Bitmap bitmap) {
		onImageLoaded(bitmap);
	}

	default void onImageLoaded(Bitmap bitmap) {
		onBannerLoaded(bitmap);
	}

	default void onBannerLoaded(Bitmap bitmap) {
		onSuccess(bitmap);
	}

	default void onSuccess(Bitmap bitmap) {
	}

	default void onLoadFailed() {
		onError();
	}

	default void onError() {
		onFailed();
	}

	default void onFailed() {
		onFailure();
	}

	default void onFailure() {
		onImageFailed();
	}

	default void onImageFailed() {
		onImageError();
	}

	default void onImageError() {
		onBannerError();
	}

	default void onBannerError() {
		onFillDefault();
	}

	default void onFillDefault() {
	}
}
