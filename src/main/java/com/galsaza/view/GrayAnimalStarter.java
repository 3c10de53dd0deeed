/*
 * Runnable that calls startgrayAnimal on the Radar it was built with.
 */
package com.galsaza.view;

final class GrayAnimalStarter implements Runnable {

	final Radar radar;

	GrayAnimalStarter(Radar radar) {
		this.radar = radar;
	}

	@Override
	public final void run() {
		radar.startgrayAnimal();
	}
	
}
