package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;

import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

/**
 * Sets the logo on owner.shadowView. A null bitmap falls back to the background resource.
 */
final class SetLogoRunnable implements Runnable {
	final PlayControlFragment owner;
	final Bitmap bitmap;

	SetLogoRunnable(PlayControlFragment parent, Bitmap bitmap2) {
		owner = parent;
		bitmap = bitmap2;
	}

	@Override
	public final void run() {
		int i = PlayControlFragment.getBackgroundRes();
		if (bitmap == null) {
			ImageResourceSetter.setImageResourceSafely(owner.shadowView, owner.getActivity(), i);
		} else {
			owner.shadowView.setImageBitmap(bitmap);
		}
	}
}
