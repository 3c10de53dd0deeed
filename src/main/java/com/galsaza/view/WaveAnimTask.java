/*
 * Timer tick that redraws VolumeWaveView and moves perIndex between 0 and 10: up until it passes
 * 10, then down, and always down while bStop is set. Each return to 0 adds one to mAnimCount, and
 * reaching TotalAnimCount stops the animation.
 */
package com.galsaza.view;

import java.util.TimerTask;

final class WaveAnimTask extends TimerTask {

	final VolumeWaveView view;

	WaveAnimTask(VolumeWaveView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.postInvalidate();
		if (view.bStop) {
			view.perIndex--;
		} else if (view.bBack) {
			view.perIndex--;
		} else {
			view.perIndex++;
		}

		if (view.perIndex >= 10 + 1) {
			view.perIndex = 10;
			view.bBack = true;
		} else if (view.perIndex <= 0) {
			view.perIndex = 0;
			view.mAnimCount++;
			view.bBack = false;
		}

		if (view.mAnimCount >= VolumeWaveView.TotalAnimCount) {
			view.stopAnim();
		}
	}
	
}
