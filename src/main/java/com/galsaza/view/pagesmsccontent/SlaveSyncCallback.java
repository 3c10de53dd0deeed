/*
 * Passkey callback for joining a target speaker to a master as a slave. On success it stores the
 * passkey in the speaker's status, starts the slave-AP connection with master, target and speaker,
 * and starts the sync timer. On failure it clears busy, refreshes the device list and hides the
 * message. It then shows the timeout toast.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.PasskeyCallback;
import com.galsaza.action.WlanConnector;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class SlaveSyncCallback implements PasskeyCallback {
	final ContentHost owner;
	final DeviceItem speaker;
	final DeviceItem target;
	final DeviceItem master;

	@Override
	public final void onFailure() {
		owner.busy = false;
		if (owner.handler != null)
			owner.handler.post(new RefreshDeviceListRunnable(owner));
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false,
				null);
		WAApplication.instance.showToast(owner.getActivity(),
				owner.resources.getString(R.string.drag_msg_play_sync_fail_timeout));
		// These flags are reset to the same values as on the other failure paths of the sync flow.
		owner.dragInProgress = false;
		WAApplication.instance.isFirstRun = true;
	}

	@Override
	public final void onSuccess(String result) {
		// The passkey is written first, so it is already set on speaker.devStatus when
		// connectSlaveAp runs.
		speaker.devStatus.psk = result;
		WlanConnector.connectSlaveAp(master, target, speaker);
		ContentHost.startSyncTimer(owner, target, speaker);
	}

	SlaveSyncCallback(ContentHost owner, DeviceItem speaker, DeviceItem target, DeviceItem master) {
		this.owner = owner;
		this.speaker = speaker;
		this.target = target;
		this.master = master;
	}
}
