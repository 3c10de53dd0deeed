/*
 * Receives the album cover bitmap that AlbumInfoFragment requests and fills the fragment's header
 * background with it.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class AlbumBannerCallback implements BitmapCallback {
	final AlbumInfoFragment fragment;
	
	AlbumBannerCallback(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}

	@Override
	public final void onLoadFailed() {
		// On failure the global banner drawable is set through ImageResourceSetter instead.
		ImageResourceSetter.setImageResourceSafely(fragment.headerBgView, fragment.getActivity(), R.drawable.global_banner);	
	}

	@Override
	public final void onLoaded(Bitmap bitmap) {
		// On success a blurred copy of the cover is shown, not the sharp image.
		BlurUtil.setBlurredImage(fragment.headerBgView, bitmap);
	}
}
