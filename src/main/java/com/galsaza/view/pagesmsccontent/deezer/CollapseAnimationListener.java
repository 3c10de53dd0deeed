/*
 * Handles the end of the mix type list's slide-up. It marks the fragment as animating while the
 * slide runs, so the pull-down tap handler ignores taps. When the slide ends it hides the list and
 * clears that flag.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.view.animation.Animation;

final class CollapseAnimationListener implements Animation.AnimationListener {
    final DeezerMixesFragment mixesFragment;

    CollapseAnimationListener(DeezerMixesFragment mixesFragment) {
        this.mixesFragment = mixesFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The list is hidden only after the slide ends, so it stays drawn while it moves out.
        mixesFragment.typeList.setVisibility(View.GONE);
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
