/*
 * Blurs one bitmap on its own thread and hands the result to
 * PlayControlFragment.postBackgroundBitmap; a null bitmap makes run do nothing.
 */
package com.galsaza.view.pagesmsccenter;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import com.views.view.images.ImageBlurrer;

final class BlurThread extends Thread {
    final PlayControlFragment owner;
    private Bitmap bitmap;

    BlurThread(PlayControlFragment fragment, Bitmap bitmap) {
        this.owner = fragment;
        this.bitmap = bitmap;
    }

    @Override
    @TargetApi(17)
    public final void run() {
        super.run();
        if (this.bitmap != null) {
            // The fragment's activity serves as the context for blurring and is read on this
            // background thread.
            Bitmap blurred = ImageBlurrer.blur(this.bitmap, this.owner.getActivity());
            PlayControlFragment.postBackgroundBitmap(this.owner, blurred);
        }
    }
}
