package com.galsaza.model.data.state;

import java.util.Observable;

public final class StateBus extends Observable {
	private StateBus() {

	}

	// Used by the holder to create the single instance
	StateBus(byte unused) {
		this();
	}

	public static StateBus getInstance() {
		return StateBusHolder.INSTANCE;
	}

	public final void publish(StateEvent levelEvent) {
		// Observable ignores notifyObservers unless setChanged ran first, so this order is
		// required.
		this.setChanged();
		this.notifyObservers(levelEvent);
	}

}
