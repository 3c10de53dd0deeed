/*
 * Builds a screen-wide banner from a picture. setBlurredImage scales the picture to the banner
 * height, and createBlurredBitmap centers it on a canvas whose side margins are filled with
 * blurred, darkened copies of its outer pixel columns. The result goes to a UI-thread task, and
 * any exception leaves it null so the task shows a fallback. The view's context must be an
 * Activity, because it is cast to post the task.
 */
package com.galsaza.view.pagesmsccontent.charts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.views.view.images.ImageBlurrer;
import com.galsaza.app.WAApplication;

public final class BlurUtil {
    // Centers the bitmap on a wider canvas and fills the sides with blurred edge strips
    private static Bitmap createBlurredBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        if (targetWidth > 0) {
            // A positive target width selects a column one pixel wide, taken from x = 0 for the
            // left strip and from the last column for the right one.
            width = 1;
        } else {
            width = targetWidth;
        }
        // Both the source crops and the canvas are capped at 500 pixels of height.
        if (height > 500) {
            height = 500;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        Bitmap createBitmap2 = Bitmap.createBitmap(bitmap, bitmap.getWidth() - 1, 0, width, height);
        if (targetHeight > 500) {
            targetHeight = 500;
        }
        Bitmap createBitmap3 = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap3);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // This is the margin on each side, rounded. For a 1080-wide banner and a 432-wide picture,
        // (1080 - 432) / 2 + 0.5 = 324.5 truncates to 324, so the strips fill 0..324 and 756..1080
        // and the picture is drawn from x = 324.
        height = (int) ((((double) (targetWidth - bitmap.getWidth())) / 2.0d) + 0.5d);
        RectF rectF = new RectF(0.0f, 0.0f, (float) height, (float) targetHeight);
        RectF rectF2 = new RectF((float) (targetWidth - height), 0.0f, (float) targetWidth, (float) targetHeight);
        Bitmap blur = ImageBlurrer.blur(createBitmap, 40);
        Bitmap blur2 = ImageBlurrer.blur(createBitmap2, 40);
        // Each blurred one-pixel column is stretched across its whole margin rectangle.
        canvas.drawBitmap(blur, null, rectF, null);
        canvas.drawBitmap(blur2, null, rectF2, null);
        // Two translucent black fills darken the margins before the sharp picture is drawn over
        // them, so the picture itself stays undimmed.
        canvas.drawARGB(160, 0, 0, 0);
        canvas.drawARGB(10, 0, 0, 0);
        canvas.drawBitmap(bitmap, (float) height, 0.0f, null);
        if (!createBitmap.isRecycled()) {
            createBitmap.recycle();
        }
        if (!createBitmap2.isRecycled()) {
            createBitmap2.recycle();
        }
        if (!blur.isRecycled()) {
            blur.recycle();
        }
        if (!blur2.isRecycled()) {
            blur2.recycle();
        }
        bitmap = createBitmap3;
        return bitmap;
    }

    public static void setBlurredImage(ImageView imageView, Bitmap bitmap) {
        Bitmap bitmap2 = null;
        try {
            int screenWidth = WAApplication.instance.screenWidth;
            // Banner height is two fifths of the screen width, for example 432 on a 1080-pixel
            // screen. The picture is scaled to that height with its aspect ratio kept, so 600 by
            // 600 becomes 432 by 432.
            int bannerHeight = (WAApplication.instance.screenWidth * 2) / 5;
            int bannerWidth = WAApplication.instance.screenWidth;
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * bannerHeight) / bitmap.getHeight(), bannerHeight, true);
            bitmap2 = createBlurredBitmap(createScaledBitmap, bannerWidth, bannerHeight);
            if (!createScaledBitmap.isRecycled()) {
                createScaledBitmap.recycle();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // Because this runs in finally, a non-null view is still updated when scaling or
            // blurring failed, and then it gets a null bitmap.
            if (imageView != null) {
                ((Activity) imageView.getContext()).runOnUiThread(new BannerImageTask(bitmap2, imageView));
            }
        }
    }

    public static void setBlurredImage(ImageView imageView, Bitmap bitmap, ImageView.ScaleType scaleType) {
        Bitmap bitmap2 = null;
        try {
            int screenWidth = WAApplication.instance.screenWidth;
            int bannerHeight = (WAApplication.instance.screenWidth * 2) / 5;
            int bannerWidth = WAApplication.instance.screenWidth;
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * bannerHeight) / bitmap.getHeight(), bannerHeight, true);
            bitmap2 = createBlurredBitmap(createScaledBitmap, bannerWidth, bannerHeight);
            if (!createScaledBitmap.isRecycled()) {
                createScaledBitmap.recycle();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // Takes the same path as the two-argument form, but the result goes to BitmapSetter
            // together with the requested scale type.
            if (imageView != null) {
                ((Activity) imageView.getContext()).runOnUiThread(new BitmapSetter(bitmap2, imageView, scaleType));
            }
        }
    }
}
