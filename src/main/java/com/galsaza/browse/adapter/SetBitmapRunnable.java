/*
 * Runs on the UI thread to put a loaded bitmap into the callback's target image view, falling back
 * to the default artwork when the bitmap is null.
 */
package com.galsaza.browse.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.galsaza.MusicMecca.R;

final class SetBitmapRunnable implements Runnable {

    // FIELDS
    final ImageLoadCallback callback;
    final Bitmap            bitmap;

    // CONSTRUCTOR
    SetBitmapRunnable(ImageLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap   = bitmap;
    }

    // INHERITS
    @Override
    @SuppressWarnings("deprecation")
    public final void run() {
        // A null bitmap is handled like a failed load, with the same drawable
        // SetDefaultImageRunnable uses.
        if (bitmap == null) {
            Drawable drawable = callback.adapter.context.getResources().getDrawable(R.drawable.sourcemanage_tidalhome_001);
            if (drawable != null) {
                // Bounds are set to the drawable's minimum size, which Drawable reports as its
                // intrinsic size when that is positive and as 0 otherwise.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                callback.target.setImageDrawable(drawable);
            }
        } else {
            callback.target.setImageBitmap(bitmap);
        }
    }
}
