/*
 * Image-loader callback that sends the loaded cover bitmap to the fragment's cover handler. A
 * failed load is reported as a null bitmap.
 */
package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;

final class ImageLoadCallback implements BitmapCallback {

    final DefaultPlayControlFragment fragment;

    ImageLoadCallback(DefaultPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadSuccess(Bitmap bitmap) {
        DefaultPlayControlFragment.onCoverBitmapLoaded(this.fragment, bitmap);
    }

    @Override
    public final void onLoadFailed() {
        // Failure reaches the same handler as success, with null as the bitmap.
        DefaultPlayControlFragment.onCoverBitmapLoaded(this.fragment, null);
    }
}
