/*
 * Runnable that shows a bitmap in the given ImageView, or the default cover resource when the
 * bitmap is null.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class SetArtRunnable implements Runnable {
	final PlayControlFragment owner;
	final Bitmap bitmap;
	final ImageView imageView;

	SetArtRunnable(PlayControlFragment parent, Bitmap bitmap2,
			ImageView imageView2) {
		owner = parent;
		bitmap = bitmap2;
		imageView = imageView2;
	}

	@Override
	public final void run() {
		// The default resource id is read on every run, even when a bitmap is shown;
		// setImageResourceSafely is used only for the null fallback.
		int i = PlayControlFragment.getDefaultCoverRes();
		if (bitmap == null) {
			ImageResourceSetter.setImageResourceSafely(imageView, owner.getActivity(), i);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}
}
