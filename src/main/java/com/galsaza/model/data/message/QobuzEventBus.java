package com.galsaza.model.data.message;

import java.util.Observable;

/**
 * Hands QobuzEvents to the observers registered on the one shared bus.
 */
public final class QobuzEventBus extends Observable {
	private static final QobuzEventBus instance = new QobuzEventBus();

	public static QobuzEventBus getInstance() {
		return instance;
	}

	public void post(QobuzEvent event) {
		setChanged();
		notifyObservers(event);
	}
}
