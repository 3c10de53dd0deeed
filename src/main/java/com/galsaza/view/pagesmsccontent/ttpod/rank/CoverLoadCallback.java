/*
 * Receives the outcome of the header cover download started by RankFragment. On failure the header
 * image gets the global banner drawable; on success the bitmap goes to BlurUtil.setBlurredImage
 * for the header view.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

/**
 * Callback implementation to indicate outcome of the header image download
 */
final class CoverLoadCallback implements BitmapCallback {

	final RankFragment owner;

	CoverLoadCallback(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onLoadFailed() {
		ImageResourceSetter.setImageResourceSafely(owner.headerImage, owner.getActivity(), R.drawable.global_banner);
	}

	@Override
	public final void onLoadSuccess(Bitmap result) {
		BlurUtil.setBlurredImage(owner.headerImage, result);
	}

}
