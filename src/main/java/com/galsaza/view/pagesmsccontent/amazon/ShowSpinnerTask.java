/*
 * Hides imageLeft and shows imageRight spinning; HideSpinnerTask reverses the swap.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

final class ShowSpinnerTask implements Runnable {
	final AmazonLoginFailedFragment fragment;

	ShowSpinnerTask(AmazonLoginFailedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.imageRight.setVisibility(View.VISIBLE);
        fragment.imageLeft.setVisibility(View.GONE);
		// Pivot type RELATIVE_TO_SELF with 0.5f on both axes turns the image about its own centre,
		// 0 to 360 degrees per cycle.
		RotateAnimation animation = new RotateAnimation(0, +360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setRepeatMode(-1);
		// With 3000 ms per turn, Integer.MAX_VALUE repeats keep it spinning until clearAnimation
		// is called.
		animation.setRepeatCount(Integer.MAX_VALUE);
		animation.setDuration(3000);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		fragment.imageRight.startAnimation(animation);
	}
}
