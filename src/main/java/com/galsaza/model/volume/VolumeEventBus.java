package com.galsaza.model.volume;

import java.util.Observable;

/**
 * Hands each posted VolumeChangeEvent to the registered observers (addObserver).
 */
public final class VolumeEventBus extends Observable {
	private static VolumeEventBus instance = null;

	public static synchronized VolumeEventBus getInstance() {
		if (instance == null)
			instance = new VolumeEventBus();
		return instance;
	}

	public final void post(VolumeChangeEvent event) {
		setChanged();
		notifyObservers(event);
	}
}
