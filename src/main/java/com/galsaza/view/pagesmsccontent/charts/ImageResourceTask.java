/*
 * Sets a drawable resource on an image view. If that throws, for example when memory runs out, it
 * decodes the raw resource again with lighter settings. A second failure is only logged and leaves
 * the view unchanged.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

final class ImageResourceTask implements Runnable {
    final Context context;
    final int resId;
    final ImageView imageView;

    ImageResourceTask(int resId, ImageView imageView, Context context) {
        this.resId = resId;
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.resId;
        try {
            this.imageView.setImageResource(i);
        } catch (Throwable e) {
            e.printStackTrace();
            // Fall back to a low-memory decode of the raw resource
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes per pixel instead of four, which halves the decoded size but
            // drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            try {
                // The stored context is used if there is one; otherwise the view's context
                // resolves the resource.
                Context ctx = this.context != null ? this.context : this.imageView.getContext();
                InputStream in = ctx.getResources().openRawResource(i);
                try {
                    this.imageView.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
                } finally {
                    // Closing in finally releases the stream even when decoding throws.
                    in.close();
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }
}
