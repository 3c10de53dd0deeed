/*
 * Handles the result of the header banner image load for the favourites fragment. On failure it
 * puts the global banner drawable into the fragment's header background view. On success it blurs
 * the loaded bitmap into that same view, so headerBgImage must already have been built by
 * initViews.
 */
package com.galsaza.view.pagesmsccontent.favorite;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class BannerImageCallback implements BitmapCallback {
    final FavoriteFragment fragment;

    BannerImageCallback(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBannerError() {
        ImageResourceSetter.setImageResourceSafely(fragment.headerBgImage, fragment.getActivity(), R.drawable.global_banner);
    }

    @Override
    public final void onBannerLoaded(Bitmap bitmap) {
        BlurUtil.setBlurredImage(fragment.headerBgImage, bitmap);
    }
}
