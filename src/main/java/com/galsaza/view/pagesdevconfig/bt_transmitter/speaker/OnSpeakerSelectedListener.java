/*
 * Callback that receives the list position of a speaker row the user tapped.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

public interface OnSpeakerSelectedListener {
	void onSpeakerSelected(int position);
}
