/*
 * Measures the images layout once, on the first global layout, and passes that height to
 * resizeCoverViews.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.ViewTreeObserver;

final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PlayControlFragment owner;
    /**
     * -1 means not yet measured. Whatever the first layout reports, even 0, is kept, and later
     * layouts are ignored.
     */
    int height = -1;

    LayoutHeightListener(PlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.height == -1) {
            this.height = this.owner.imagesLayout.getHeight();
            PlayControlFragment.resizeCoverViews(this.owner, this.height);
        }
    }
}
