package com.galsaza.view.pagesmsccontent.creative.tools;

import com.galsaza.model.DeviceInfo;

/**
 * One device in the picker. selected starts false and flips on each tap.
 */
final class SpeakerItem {

	 DeviceInfo device;
	 boolean selected;
	final SpeakerSelectFragment owner;
	public SpeakerItem(SpeakerSelectFragment speakerselectfragment,DeviceInfo deviceinfo) {
		owner=speakerselectfragment;
		device = deviceinfo;
		selected = false;
	}
}
