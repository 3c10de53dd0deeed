/*
 * When the finger-back animation ends, this restarts the forward finger animation on the same
 * image; applyTheme attaches it to fingerBackAnim.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.animation.Animation;

final class FingerBackAnimListener implements Animation.AnimationListener {
    final AlexaFarFieldFragment fragment;

    FingerBackAnimListener(AlexaFarFieldFragment fragment) {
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
        this.fragment.fingerImage.startAnimation(this.fragment.fingerForwardAnim);
    }
}
