/*
 * Passkey callback that starts joining a target speaker to a master access point. On success it
 * stores the passkey. When the speaker's Wi-Fi channel is "0", it first fetches fresh device
 * status through ConnectResultCallback; otherwise it connects and starts the sync timer at once.
 * Failure unwinds the drag and shows the timeout toast.
 */
package com.galsaza.view.pagesmsccontent;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.PasskeyCallback;
import com.galsaza.action.WlanConnector;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class WlanConnectCallback implements PasskeyCallback {
	WlanConnectCallback(ContentHost owner, DeviceItem speaker, DeviceItem target) {
		this.owner = owner;
		this.speaker = speaker;
		this.target = target;
	}

	final ContentHost owner;
	final DeviceItem speaker;
	final DeviceItem target;

	@Override
	public final void onFailure() {
		owner.busy = false;
		if (owner.handler != null) {
			owner.handler.post(new RefreshDeviceListRunnable(owner));
		}
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false,
				null);
		WAApplication.instance.showToast(owner.getActivity(),
				owner.resources.getString(R.string.drag_msg_play_sync_fail_timeout));
		owner.dragInProgress = false;
		WAApplication.instance.isFirstRun = true;
	}

	@Override
	public final void onSuccess(String psk) {
		// The passkey is stored on the current devStatus object before the channel check.
		speaker.devStatus.psk = psk;
		
		Log.i("MUZO-UI","wlanConnectAp WifiChannel: " + speaker.devStatus.wifiChannel);
		// A channel of "0" triggers a status fetch first, and any other value, for example "6",
		// connects right away.
		if (speaker.devStatus.wifiChannel.equals("0")) {
			DeviceApi.getDeviceStatus(speaker, new ConnectResultCallback(this));
		} else {
			WlanConnector.connectMasterAp(target, speaker);
			ContentHost.startSyncTimer(owner, target, speaker);
		}
	}
}
