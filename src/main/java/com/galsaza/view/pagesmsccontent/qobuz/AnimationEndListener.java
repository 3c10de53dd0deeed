/*
 * Calls the charts fragment's onRefreshData when the watched animation ends; start and repeat
 * events are ignored.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.animation.Animation;

final class AnimationEndListener
    implements android.view.animation.Animation.AnimationListener
{

    final BaseChartsFragment fragment;

    AnimationEndListener(BaseChartsFragment basechartsfragment)
    {
        fragment = basechartsfragment;
    }

    public final void onAnimationEnd(Animation animation)
    {
        fragment.onRefreshData();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
