/*
 * Receives a loaded cover bitmap for AlbumDetailFragment and fills its favoriteBgImage with it. On
 * success a blurred copy of the bitmap is shown; on failure the global banner drawable is set
 * through ImageResourceSetter. It targets a different fragment and view than AlbumBannerCallback.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class HeaderBannerCallback implements BitmapCallback {
	final AlbumDetailFragment albumDetailFragment;
	
	HeaderBannerCallback(AlbumDetailFragment fragment) {
		this.albumDetailFragment = fragment;
	}
	
	@Override
	public final void onLoadFailed() {
		ImageResourceSetter.setImageResourceSafely(albumDetailFragment.favoriteBgImage, albumDetailFragment.getActivity(), R.drawable.global_banner);
	}

	@Override
	public final void onLoaded(Bitmap bitmap) {
		BlurUtil.setBlurredImage(albumDetailFragment.favoriteBgImage, bitmap);
	}
}
