/*
 * Run on the UI thread by MasterImageCallback.onFillDefault to reset the row's cover to the
 * default drawable.
 */
package com.galsaza.adapter;

final class SetDefaultImageTask implements Runnable {

    final MasterImageCallback callback;

    SetDefaultImageTask(MasterImageCallback masterImageCallback) {
        callback = masterImageCallback;
    }

    @Override
    public final void run() {
        callback.holder.coverImage.setImageResource(callback.defaultImageRes);
    }
}
