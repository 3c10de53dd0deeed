/*
 * Pairs a device with its selection flag for the speaker picker. Every item starts unselected.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import com.galsaza.model.DeviceItem;

final class SpeakerItem {

	 DeviceItem device;
	 boolean selected;
	final SpeakerSelectFragment owner;
	public SpeakerItem(SpeakerSelectFragment speakerselectfragment,DeviceItem deviceinfo) {
		owner=speakerselectfragment;
		device = deviceinfo;
		selected = false;
	}
}
