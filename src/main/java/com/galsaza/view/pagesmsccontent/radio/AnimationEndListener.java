/*
 * Listens to a fragment's enter animation and, when it ends, calls the static
 * BaseContentFragment.resetTransition. Start and repeat events are ignored, and the stored
 * fragment reference is not read by these methods.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final BaseContentFragment outer;

    AnimationEndListener(BaseContentFragment parent) {
        outer = parent;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BaseContentFragment.resetTransition();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
