/*
 * Runnable posted by BottomRadarAnimationListener that reaches the radar through that listener and
 * calls startgrayAnimal.
 */
package com.galsaza.view;

final class GrayAnimalDelayTask implements Runnable {

	final BottomRadarAnimationListener listener;

	GrayAnimalDelayTask(BottomRadarAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.radar.startgrayAnimal();
	}
	
}
