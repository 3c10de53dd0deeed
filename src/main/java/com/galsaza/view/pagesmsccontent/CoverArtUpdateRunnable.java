package com.galsaza.view.pagesmsccontent;

import android.graphics.Bitmap;

import com.galsaza.MusicMecca.R;
import com.galsaza.utils.ImageItem;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

/**
 * Puts the cover bitmap from an ImageItem into the fragment's cover image view.
 * BottomPlayFragment.update posts it through handler.
 */
final class CoverArtUpdateRunnable implements Runnable {
    final BottomPlayFragment fragment;
    final ImageItem imageItem;

    CoverArtUpdateRunnable(BottomPlayFragment fragment, ImageItem imageItem) {
        super();
        this.fragment = fragment;
        this.imageItem = imageItem;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.imageItem.bitmap;
        // A missing bitmap falls back to the default drawable through ImageResourceSetter rather
        // than leaving the old cover in place.
        if(bitmap == null) {
            ImageResourceSetter.setImageResourceSafely(this.fragment.coverImage, this.fragment.getActivity(), R.drawable.launchflow_launchimage_001_an);
        } else {
            this.fragment.coverImage.setImageBitmap(bitmap);
        }
    }
}
