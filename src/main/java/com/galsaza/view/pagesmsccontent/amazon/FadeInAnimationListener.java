/*
 * Chains animations: when the observed animation ends, it starts the fragment's slideAnimation on
 * image2. The start and repeat callbacks do nothing. slideAnimation and image2 must be set before
 * the end fires.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.animation.Animation;

final class FadeInAnimationListener implements android.view.animation.Animation.AnimationListener {
    FadeInAnimationListener(AlexaLoginSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.image2.startAnimation(fragment.slideAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    final AlexaLoginSuccessFragment fragment;
}
