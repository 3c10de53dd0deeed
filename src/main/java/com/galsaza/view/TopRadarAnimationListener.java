/*
 * When an animation ends, hides the radar's radartop view. It then posts WhiteAnimalDelayTask with
 * zero delay, so startwhiteAnimal runs on a later pass of the looper instead of inside this
 * callback.
 */
package com.galsaza.view;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

final class TopRadarAnimationListener implements Animation.AnimationListener {

	final Radar radar;

	TopRadarAnimationListener(Radar radar) {
		this.radar = radar;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		radar.radartop.setVisibility(View.INVISIBLE);
		new Handler().postDelayed(new WhiteAnimalDelayTask(this), 0);

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
	
}
