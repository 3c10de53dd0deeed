package com.galsaza.view.pagesmsccenter;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;

/**
 * Reports the result of a cover load. A failure passes null, so success and failure go through the
 * same fragment call.
 */
final class ImageLoadCallback implements BitmapCallback {

    final PlayControlFragment2 fragment;

    ImageLoadCallback(PlayControlFragment2 playControlFragment2) {
        this.fragment = playControlFragment2;
    }

    @Override
    public final void onLoadSuccess(Bitmap bitmap) {
        PlayControlFragment2.onCoverBitmapLoaded(this.fragment, bitmap);
    }

    @Override
    public final void onLoadFailed() {
        PlayControlFragment2.onCoverBitmapLoaded(this.fragment, null);
    }
}
