/*
 * Receives the device-status answer that WlanConnectCallback requests when the speaker's Wi-Fi
 * channel is "0". On success it stores the fetched status on the speaker, starts the master-AP
 * connection and starts the sync timer. On failure it unwinds the drag-to-sync attempt on the
 * ContentHost reached through owner.owner.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.action.WlanConnector;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceProperty;

final class ConnectResultCallback implements DeviceStatusListener {
	ConnectResultCallback(WlanConnectCallback owner) {
		this.owner = owner;
	}

	final WlanConnectCallback owner;

	@Override
	public final void onFailure(Throwable throwable) {
		// Clearing busy first releases the guard that SyncTimeoutTask checks. The remaining steps
		// match the other failure paths of the sync flow.
		owner.owner.busy = false;
		if (owner.owner.handler != null) {
			owner.owner.handler.post(new RefreshDeviceListRunnable(
					owner.owner));
		}
		WAApplication.instance.showMessageOnUi(owner.owner.getActivity(),
				false, null);
		WAApplication.instance.showToast(owner.owner.getActivity(),
				owner.owner.resources.getString(R.string.drag_msg_play_sync_fail_timeout));
		owner.owner.dragInProgress = false;
		WAApplication.instance.isFirstRun = true;
	}

	@Override
	public final void onSuccess(String ip, DeviceProperty deviceproperty) {
		// The fetched DeviceProperty replaces the speaker's whole devStatus before the connection
		// starts.
		owner.speaker.devStatus = deviceproperty;
		WlanConnector.connectMasterAp(owner.target, owner.speaker);
		ContentHost.startSyncTimer(owner.owner, owner.target,
				owner.speaker);
	}
}
