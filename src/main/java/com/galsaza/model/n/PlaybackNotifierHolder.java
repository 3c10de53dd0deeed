/*
 * Holds the one shared notifier, built when this class is first loaded.
 */
package com.galsaza.model.n;

final class PlaybackNotifierHolder {
	static PlaybackNotifier instance = new PlaybackNotifier((byte) 0);
}
