/*
 * Fills the album fragment's banner header once its cover load ends. A loaded bitmap is shown
 * blurred through BlurUtil, and a failed load falls back to the global banner drawable.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class ImageLoadCallback implements BitmapCallback {

	final private AlbumTrackFragment outer;

	ImageLoadCallback(AlbumTrackFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onLoadFailed() {
		ImageResourceSetter.setImageResourceSafely(outer.headerImage,
				outer.getActivity(), R.drawable.global_banner);
	}

	@Override
	public final void onLoadSuccess(Bitmap bitmap) {
		BlurUtil.setBlurredImage(outer.headerImage, bitmap);
	}
}
