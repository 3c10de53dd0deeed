/*
 * Resets the cover art to its defaults. The given image view, if present, gets the fragment's
 * default cover resource, and the shadow view gets the background resource through
 * setImageResourceSafely with the activity as context.
 */
package com.galsaza.view.pagesmsccenter;

import android.widget.ImageView;

import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class ImageUpdateRunnable implements Runnable {
    final PlayControlFragment owner;
    final ImageView imageView;

    ImageUpdateRunnable(PlayControlFragment fragment, ImageView imageView) {
        this.owner = fragment;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // A null image view skips only the cover; the shadow view is still updated.
        if (this.imageView != null) {
            this.imageView.setImageResource(PlayControlFragment.getDefaultCoverRes());
        }
        int backgroundRes = PlayControlFragment.getBackgroundRes();
        ImageResourceSetter.setImageResourceSafely(this.owner.shadowView, this.owner.getActivity(), backgroundRes);
    }
}
