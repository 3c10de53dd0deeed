/*
 * Runnable posted by TopRadarAnimationListener that reaches the radar through that listener and
 * calls startwhiteAnimal.
 */
package com.galsaza.view;

final class WhiteAnimalDelayTask implements Runnable {

	final TopRadarAnimationListener listener;

	WhiteAnimalDelayTask(TopRadarAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.radar.startwhiteAnimal();

	}
	
}
