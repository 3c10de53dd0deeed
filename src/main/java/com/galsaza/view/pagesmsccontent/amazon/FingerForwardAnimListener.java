/*
 * When a forward finger pass ends, this starts the fade on fadeImage and, 500 ms later on the
 * fragment's handler, runs ImageSwapTask; fadeAnim must already be loaded.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.animation.Animation;

final class FingerForwardAnimListener implements Animation.AnimationListener {
    final AlexaFarFieldFragment fragment;

    FingerForwardAnimListener(AlexaFarFieldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.fragment.fadeImage.startAnimation(this.fragment.fadeAnim);
        // A new task is posted for every forward pass, so the far image changes once per loop.
        this.fragment.handler.postDelayed(new ImageSwapTask(this), 500);
    }
}
