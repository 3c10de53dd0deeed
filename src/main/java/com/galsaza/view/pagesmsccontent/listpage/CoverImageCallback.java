/*
 * Receives the result of a bitmap load for the singer page header. A loaded bitmap is shown
 * blurred in headerImage, and a failed load falls back to the global banner drawable.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class CoverImageCallback implements BitmapCallback {

    final SingerSongsFragment fragment;

    CoverImageCallback(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        ImageResourceSetter.setImageResourceSafely(this.fragment.headerImage, this.fragment.getActivity(), R.drawable.global_banner);
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        BlurUtil.setBlurredImage(this.fragment.headerImage, bitmap);
    }
}
