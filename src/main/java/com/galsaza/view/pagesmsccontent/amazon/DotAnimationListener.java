/*
 * Chains one animation to the next: when the observed animation ends, it starts the fragment's
 * alphaAnimation on image3. The start and repeat callbacks do nothing. alphaAnimation and image3
 * must be set before the first animation ends.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.animation.Animation;

final class DotAnimationListener implements android.view.animation.Animation.AnimationListener {
    DotAnimationListener(AlexaLoginSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.image3.startAnimation(fragment.alphaAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    final AlexaLoginSuccessFragment fragment;
}
