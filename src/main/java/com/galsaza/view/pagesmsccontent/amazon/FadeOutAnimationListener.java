/*
 * Chains animations: when the observed animation ends, it starts the fragment's fingerAnimation on
 * image2. The start and repeat callbacks do nothing. fingerAnimation and image2 must exist before
 * the end fires.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.animation.Animation;

final class FadeOutAnimationListener implements android.view.animation.Animation.AnimationListener {
    FadeOutAnimationListener(AlexaLoginSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.image2.startAnimation(fragment.fingerAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    final AlexaLoginSuccessFragment fragment;
}
