/*
 * When an animation ends, hides the radar's radarbttom view. One second later, on the current
 * thread's looper, GrayAnimalDelayTask calls the radar's startgrayAnimal.
 */
package com.galsaza.view;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

final class BottomRadarAnimationListener implements Animation.AnimationListener {

	final Radar radar;

	BottomRadarAnimationListener(Radar radar) {
		this.radar = radar;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		radar.radarbttom.setVisibility(View.INVISIBLE);
		new Handler().postDelayed(new GrayAnimalDelayTask(this), 1000);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
	
}
