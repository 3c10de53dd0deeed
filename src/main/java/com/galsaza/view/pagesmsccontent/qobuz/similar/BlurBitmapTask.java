/*
 * Posted once the artist image has loaded; it sets a blurred, downscaled copy as the fragment's
 * header background, and does nothing for a null bitmap.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similar;

import android.graphics.Bitmap;

import com.views.view.images.ImageBlurrer;

/**
 * Blur applicator for artist images.
 */
final class BlurBitmapTask implements Runnable {
    final ImageLoadCallback owner; // Access to the containing fragment.
    final Bitmap bitmap; // Input bitmap.

    BlurBitmapTask(ImageLoadCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            // Shrinking each side to a quarter first means the blur works on a sixteenth of the
            // pixels, e.g. 800x600 becomes 200x150; true requests filtered scaling.
            Bitmap b = ImageBlurrer.blur(
                    Bitmap.createScaledBitmap(
                            bitmap,
                            bitmap.getWidth() / 4,
                            bitmap.getHeight() / 4,
                            true),
                    15
            );
            owner.fragment.headerBg.setImageBitmap(b);
        }
    }
}
