/*
 * Receives the loader's result for one icon and posts a runnable to the UI thread that applies it,
 * so the image view is only touched there.
 */
package com.galsaza.browse.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.image.loader.BitmapCallback;

// CLASSES
final class ImageLoadCallback implements BitmapCallback {
    // FIELDS
    final TidalMainAdapter adapter;
    /**
     * adapter.context must be an Activity, because both callbacks cast it in order to call
     * runOnUiThread.
     */
    final ImageView        target;
    
    // CONSTRUCTOR
    ImageLoadCallback(TidalMainAdapter adapter, ImageView target) {
        this.adapter = adapter;
        this.target  = target;
    }
    
    // INHERITS
    @Override
    public final void onLoadFailed() {
        ((Activity)adapter.context).runOnUiThread(new SetDefaultImageRunnable(this));
    }

    @Override
    public final void onLoadComplete(Bitmap bmp) {
        ((Activity)adapter.context).runOnUiThread(new SetBitmapRunnable(this, bmp));
    }
}
