package com.galsaza.view.pagesmsccontent.qobuz.similar;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;

/**
 * Receives the result of loading the artist image.
 */
final class ImageLoadCallback implements BitmapCallback {
    final SeeArtistFragment fragment;

    /**
     * Creates a new ImageLoadCallback for the specified fragment.
     *
     * @param fragment The fragment whose header shows the image.
     */
    ImageLoadCallback(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bm) {
        // Both outcomes are posted so that header updates run on the handler's thread. The handler
        // must be non-null when the image result arrives.
        fragment.handler.post(new BlurBitmapTask(this, bm));
    }

    @Override
    public void onError() {
        fragment.handler.post(new ShowBannerPlaceholderTask(this));
    }
}
