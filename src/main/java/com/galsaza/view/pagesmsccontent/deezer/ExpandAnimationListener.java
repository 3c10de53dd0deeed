/*
 * Tracks the slide-down of the mix type list. It sets the fragment's animating flag when the slide
 * starts and clears it when it ends, which blocks pull-down taps in between. The caller makes the
 * list visible.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.animation.Animation;

final class ExpandAnimationListener implements Animation.AnimationListener {
    final DeezerMixesFragment mixesFragment;

    ExpandAnimationListener(DeezerMixesFragment mixesFragment) {
        this.mixesFragment = mixesFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        mixesFragment.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        mixesFragment.animating = true;
    }
}
