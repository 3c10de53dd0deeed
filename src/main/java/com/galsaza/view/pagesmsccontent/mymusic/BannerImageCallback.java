/*
 * Receives the result of loading the header banner bitmap for a MyMusicDetailFragment. On success
 * the image is shown blurred in headerBgImage; on failure the bundled global_banner drawable is
 * shown there instead.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class BannerImageCallback implements BitmapCallback {


    final MyMusicDetailFragment fragment;

    BannerImageCallback(MyMusicDetailFragment listFragment) {
        fragment = listFragment;
        return;
    }


    @Override
    public final void onFailed() {
        // Failure path: the fallback resource goes into the same header view as the blurred image.
        ImageResourceSetter.setImageResourceSafely(fragment.headerBgImage,
                fragment.getActivity(), R.drawable.global_banner);
    }


    @Override
    public final void onLoaded(Bitmap image) {
        BlurUtil.setBlurredImage(fragment.headerBgImage, image);
    }
}
