/*
 * Runnable that shows a loaded cover bitmap in the fragment's shadow view. When no bitmap arrived,
 * it falls back to the default cover resource.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;

import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class ArtworkTask implements Runnable {

    final DefaultPlayControlFragment fragment;
    final Bitmap bitmap;

    ArtworkTask(DefaultPlayControlFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int defaultCoverRes = DefaultPlayControlFragment.getDefaultCoverRes();
        // Does nothing when the shadow view has not been created yet.
        if (this.fragment.shadowView != null) {
            // A null bitmap means the load gave no image, so the default cover from
            // getDefaultCoverRes is shown instead.
            if (this.bitmap == null) {
                ImageResourceSetter.setImageResourceSafely(this.fragment.shadowView, this.fragment.getActivity(), defaultCoverRes);
            } else {
                this.fragment.shadowView.setImageBitmap(this.bitmap);
            }
        }
    }
}
