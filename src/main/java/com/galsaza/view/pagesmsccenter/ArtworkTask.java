package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;

import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

/**
 * Shows the loaded bitmap on the shadow view, or the default cover when the bitmap is null.
 */
final class ArtworkTask implements Runnable {

    final PlayControlFragment2 fragment;
    final Bitmap bitmap;

    ArtworkTask(PlayControlFragment2 playControlFragment2, Bitmap bitmap) {
        this.fragment = playControlFragment2;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int defaultCoverRes = PlayControlFragment2.getDefaultCoverRes();
        // Does nothing if the shadow view has not been created.
        if (this.fragment.shadowView != null) {
            if (this.bitmap == null) {
                ImageResourceSetter.setImageResourceSafely(this.fragment.shadowView, this.fragment.getActivity(), defaultCoverRes);
            } else {
                this.fragment.shadowView.setImageBitmap(this.bitmap);
            }
        }
    }
}
