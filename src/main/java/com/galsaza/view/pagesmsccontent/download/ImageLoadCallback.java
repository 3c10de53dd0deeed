/*
 * Fills the header image once the album art request ends. A loaded bitmap is shown blurred, and a
 * failed load falls back to the banner drawable.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.graphics.Bitmap;

import com.image.loader.BitmapCallback;
import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.BlurUtil;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class ImageLoadCallback implements BitmapCallback {

    private final DownloadDetailFragment fragment;

    ImageLoadCallback(DownloadDetailFragment f) {
        fragment = f;
    }

    /**
     * The activity passed here is null if the fragment has detached before the load fails.
     */
    @Override
    public final void onLoadFailed() {
        // Load fallback
        ImageResourceSetter.setImageResourceSafely(fragment.headerImage, fragment.getActivity(), R.drawable.global_banner);
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        BlurUtil.setBlurredImage(fragment.headerImage, bitmap);
    }
}
