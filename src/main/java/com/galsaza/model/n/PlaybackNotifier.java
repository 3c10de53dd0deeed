/*
 * One shared Observable that sends a PlaybackEvent to its observers on play-all or pause-all.
 */
package com.galsaza.model.n;

import java.util.Observable;

public final class PlaybackNotifier extends Observable {

	private PlaybackNotifier() {
	}

	/**
	 * Lets PlaybackNotifierHolder create the instance; the byte is ignored.
	 */
	PlaybackNotifier(byte unused) {
		this();
	}
	
	public static PlaybackNotifier getInstance() {
		return PlaybackNotifierHolder.instance;
	}
	
	public final void notifyPlayAll() {
		// Without setChanged first, Observable.notifyObservers sends nothing.
		setChanged();
		notifyObservers(new PlaybackEvent(PlaybackEvent.playAllMessage));
	}
	
	public final void notifyPauseAll() {
		setChanged();
		notifyObservers(new PlaybackEvent(PlaybackEvent.pauseAllMessage));
	}
}
