/*
 * Message carried by PlaybackNotifier events; isPlayAll compares it with playAllMessage and gives
 * false for null.
 */
package com.galsaza.model.n;

public final class PlaybackEvent {
	private String message;
	public static String playAllMessage = "switchedto playing all ";
	public static String pauseAllMessage = "switched to pause all";
	
	public PlaybackEvent(String value) {
		this.message = value;
	}
	
	public final boolean isPlayAll() {
		return this.message != null && this.message.equals(PlaybackEvent.playAllMessage);
	}
}
