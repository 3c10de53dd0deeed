/*
 * Receives the result of the header banner load started in the fragment's onActivityCreated. A
 * loaded bitmap is shown blurred in fragment.headerImage, and a failed load sets the default
 * global_banner drawable on that view instead.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class BannerImageCallback implements BitmapCallback {
    final TtpodChannelFragment fragment;

    BannerImageCallback(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed() {
        ImageResourceSetter
                .setImageResourceSafely(
                        fragment.headerImage,
                        fragment.getActivity(),
                        R.drawable.global_banner);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        BlurUtil.setBlurredImage(fragment.headerImage, bitmap);
    }
}
