/*
 * When the fade on fadeImage ends, this restarts the forward finger animation, closing the loop
 * that FingerForwardAnimListener opens; fingerForwardAnim must be loaded by then.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.animation.Animation;

final class FadeAnimListener implements Animation.AnimationListener {
    final AlexaFarFieldFragment fragment;

    FadeAnimListener(AlexaFarFieldFragment fragment) {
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
