/*
 * Polls on a java.util.Timer thread until the devices from a group change appear as expected, or
 * until more than 45 seconds have passed since startTime. Each run removes an entry from
 * pendingDevices once UpnpDeviceManager knows its uuid. It removes an entry from pendingMembers
 * once MultiRoomDeviceStore lists it with a router equal to the group device's uuid. When both
 * lists are empty, or on timeout, it clears ContentHost.groupOperating, calls showMessageOnUi with
 * false, shows a toast, cancels the timer, notifies listeners and closes the group flow.
 */
package com.galsaza.view.devsetting.creative;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.ContentHost;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

final class EditGroupSyncPollTask extends TimerTask {
	final SpeakerGroupSettingsFragment host;
	final long startTime;
	final Timer timer;
	final List pendingDevices;
	final List pendingMembers;
	final DeviceItem device;

	EditGroupSyncPollTask(SpeakerGroupSettingsFragment host, long startTime, Timer timer,
			List pendingDevices, List pendingMembers, DeviceItem device) {
		super();
		this.host = host;
		this.startTime = startTime;
		this.timer = timer;
		this.pendingDevices = pendingDevices;
		this.pendingMembers = pendingMembers;
		this.device = device;
	}

	@Override
	public final void run() {
		// gives up once the sync has been waiting for more than 45 seconds
		if (System.currentTimeMillis() - this.startTime > 45000) {
			ContentHost.groupOperating = false;
			WAApplication.instance.showMessageOnUi(this.host.getActivity(),
					false, null);
			// getResources needs the fragment to be attached, so the toast is skipped if the
			// fragment was detached while polling.
			if (this.host.isAdded())
				WAApplication.instance.showToast(this.host.getActivity(),
						this.host.getResources().getString(
								R.string.drag_msg_play_sync_fail_timeout));
			this.timer.cancel();
			EventNotifier.getInstance().notifyDeviceAdded();
			SpeakerGroupSettingsFragment.closeGroupFlow(this.host);
			return;
		}

		// Emptiness is checked only at the start of a run, so the success path fires on the tick
		// after the last entry is removed.
		if (pendingDevices.isEmpty() && pendingMembers.isEmpty()) {
			ContentHost.groupOperating = false;
			WAApplication.instance.showMessageOnUi(this.host.getActivity(),
					false, null);
			if (this.host.isAdded())
				WAApplication.instance.showToast(this.host.getActivity(),
						this.host.getResources().getString(
								R.string.drag_msg_play_sync_success));
			this.timer.cancel();
			EventNotifier.getInstance().notifyDeviceAdded();
			SpeakerGroupSettingsFragment.closeGroupFlow(this.host);
		} else {
			if (!pendingDevices.isEmpty())
				for (int i = this.pendingDevices.size() - 1; i >= 0; i--) {
					DeviceItem info = UpnpDeviceManager.getInstance()
							.getDevice(
									((DeviceItem) pendingDevices.get(i)).uuid);
					if (info != null)
						this.pendingDevices.remove(i);
				}

			if (!pendingMembers.isEmpty())
				for (int i = this.pendingMembers.size() - 1; i >= 0; i--) {
					DeviceItem info = MultiRoomDeviceStore
							.getInstance()
							.getDevice(
									((DeviceItem) pendingMembers.get(i)).uuid);
					// A member counts as joined only when the store has it and its router is this
					// group's device uuid.
					if (info != null
							&& info.router.equals(this.device.uuid))
						this.pendingMembers.remove(i);
				}
		}
	}
}
