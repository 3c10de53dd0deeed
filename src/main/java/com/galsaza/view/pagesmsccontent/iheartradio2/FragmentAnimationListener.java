/*
 * Watches a fragment transition animation. When the animation ends it logs the fragment's class
 * name under the IHEART_NEW tag and calls IHeartBaseFragment.resetState; start and repeat are
 * ignored.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import android.util.Log;
import android.view.animation.Animation;

final class FragmentAnimationListener implements android.view.animation.Animation.AnimationListener {
	final IHeartBaseFragment fragment;

	FragmentAnimationListener(IHeartBaseFragment iheartbasefragment) {
		fragment = iheartbasefragment;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		Log.i("IHEART_NEW", (new StringBuilder()).append(fragment.getClass().getSimpleName()).append("  onFragAnimationEnd").toString());
		IHeartBaseFragment.resetState();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
