/*
 * Puts the album's large thumbnail into the fragment's header: a loaded bitmap is shown blurred,
 * and a failed load falls back to the bundled global_banner drawable.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class BannerLoadCallback implements BitmapCallback {

    final AlbumDetailFragment owner;

    BannerLoadCallback(AlbumDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadSucceeded(Bitmap bitmap) {
        BlurUtil.setBlurredImage(owner.headerBgImage, bitmap);
    }

    @Override
    public final void onLoadFailed() {
        ImageResourceSetter.setImageResourceSafely(owner.headerBgImage, owner.getActivity(), R.drawable.global_banner);
    }

}
