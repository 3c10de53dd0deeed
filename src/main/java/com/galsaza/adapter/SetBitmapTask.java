/*
 * Run on the UI thread by MasterImageCallback.onBitmapLoaded to place the loaded bitmap into the
 * row's cover image.
 */
package com.galsaza.adapter;

import android.graphics.Bitmap;

final class SetBitmapTask implements Runnable {

    final MasterImageCallback callback;
    final Bitmap bitmap;

    SetBitmapTask(MasterImageCallback masterImageCallback, Bitmap b) {
        callback = masterImageCallback;
        bitmap = b;
    }

    @Override
    public final void run()
    {
        callback.holder.coverImage.setImageBitmap(bitmap);
    }
}
