/*
 * Handles a speaker pick: it stores fragment.devices at the given index as selectedDevice, then
 * asks the presenter to connect deviceInfo to it.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

final class SpeakerSelectHandler implements OnSpeakerSelectedListener {
	final AvailableSpeakersFragment fragment;
	SpeakerSelectHandler(AvailableSpeakersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSpeakerSelected(int index) {
		fragment.selectedDevice = fragment.devices.get(index);
		
		fragment.presenter.connect(fragment.deviceInfo, fragment.selectedDevice);
	}
}
