/*
 * Runnable that calls startwhiteAnimal on the Radar it was built with.
 */
package com.galsaza.view;

final class WhiteAnimalStarter implements Runnable {

	final Radar radar;

	WhiteAnimalStarter(Radar radar) {
		this.radar = radar;
	}

	@Override
	public final void run() {
		radar.startwhiteAnimal();
	}

}
