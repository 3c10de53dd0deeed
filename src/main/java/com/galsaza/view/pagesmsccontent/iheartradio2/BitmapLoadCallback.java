package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.imageload.listener.BitmapLoadListener;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;

/**
 * Draws a loaded bitmap blurred into the given view, stretched with FIT_XY. A failed load leaves the view
 * as it was.
 */
final class BitmapLoadCallback implements BitmapLoadListener {
	final IHeartBaseFragment fragment;
	final ImageView imageView;

	BitmapLoadCallback(IHeartBaseFragment iH, ImageView imageview) {
		fragment = iH;
		imageView = imageview;
	}

	@Override
	public final void onLoadFailed() {
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		BlurUtil.setBlurredImage(imageView, bitmap, ImageView.ScaleType.FIT_XY);
	}
}
