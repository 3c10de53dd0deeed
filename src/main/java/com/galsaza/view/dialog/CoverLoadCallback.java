/*
 * Takes the result of a cover image load for a song options popup. On success it stores the bitmap
 * on the popup and messages the popup's cover handler to draw it; a failed load does nothing.
 */
package com.galsaza.view.dialog;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;

final class CoverLoadCallback implements BitmapCallback
{
	CoverLoadCallback(SongOptionsPopup songOptionsPopup) {
		popup = songOptionsPopup;
	}

	@Override
	public void onLoadFailed() {
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		popup.coverBitmap = bitmap;
		popup.coverHandler.sendEmptyMessage(0);
	}


	final SongOptionsPopup popup;
}
