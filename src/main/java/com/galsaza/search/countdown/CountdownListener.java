/*
 * Receives each countdown tick as minutes and seconds text, such as "01:05".
 */
package com.galsaza.search.countdown;

public interface CountdownListener {

	void onTick(String countdownText);

}
