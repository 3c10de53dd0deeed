/*
 * Shows a banner bitmap on the UI thread. It falls back to the global banner drawable when the
 * bitmap is null or setting it throws, and BlurUtil passes null after any failure.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galsaza.MusicMecca.R;

final class BannerImageTask implements Runnable {
    final Bitmap bitmap;
    final ImageView imageView;

    BannerImageTask(Bitmap bitmap, ImageView imageView) {
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        try {
            if (this.bitmap != null) {
                // CENTER draws the banner at its own size without scaling it.
                this.imageView.setScaleType(ImageView.ScaleType.CENTER);
                this.imageView.setImageBitmap(this.bitmap);
                return;
            }
            ImageResourceSetter.setImageResourceSafely(this.imageView, null, R.drawable.global_banner);
        } catch (Throwable e) {
            e.printStackTrace();
            ImageResourceSetter.setImageResourceSafely(this.imageView, null, R.drawable.global_banner);
        }
    }
}
