/*
 * Receives the header image load started in onActivityCreated. A loaded bitmap is shown blurred in
 * headerImage through BlurUtil. A failure puts the fixed header drawable back through
 * ImageResourceSetter, which also takes the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class ImageLoadCallback implements BitmapCallback {
    final TidalTracksFragment fragment;

    ImageLoadCallback(TidalTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageFailed() {
        ImageResourceSetter.setImageResourceSafely(this.fragment.headerImage, this.fragment.getActivity(), R.drawable.sourcemanage_tidalhome_017);
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap) {
        BlurUtil.setBlurredImage(this.fragment.headerImage, bitmap);
    }
}
