/*
 * Alternates the far image between the blue and red drawables each time FingerForwardAnimListener
 * posts this task, using the fragment's shared flags.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.graphics.drawable.Drawable;

import com.skin.DrawableLoader;

final class ImageSwapTask implements Runnable {
    final FingerForwardAnimListener listener;

    ImageSwapTask(FingerForwardAnimListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Drawable drawable = null;
        if (this.listener.fragment.useBlueImage) {
            drawable = DrawableLoader.loadDrawable("sourcemanage_alexa_success_01_blue");
        } else {
            drawable = DrawableLoader.loadDrawable("sourcemanage_alexa_success_01_red");
        }
        if (drawable != null) {
            // imageSwapped is true once applyTheme has built the default animation, and then the
            // image is set as the view's source; otherwise it is set as the background.
            if (this.listener.fragment.imageSwapped) {
                this.listener.fragment.farImage.setImageDrawable(drawable);
            } else {
                this.listener.fragment.farImage.setBackgroundDrawable(drawable);
            }
            // The flag flips only when a drawable loaded, so a missing drawable makes the next run
            // try the same color again.
            this.listener.fragment.useBlueImage = !this.listener.fragment.useBlueImage;
        }
    }
}
