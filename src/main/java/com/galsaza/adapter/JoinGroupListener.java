package com.galsaza.adapter;

import com.galsaza.action.PasskeyCallback;
import com.galsaza.action.WlanConnector;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

/**
 * Group dialog of a master row: once the master's Wi-Fi key is known, the ticked speaker is told
 * to join the master's network (through its own master when it is a slave elsewhere).
 * SyncPollTask watches for the result, so a failed key request needs nothing here.
 */
final class JoinGroupListener implements PasskeyCallback {
	final SortViewAdapter owner;
	final DeviceItem master;
	final DeviceItem slave;

	JoinGroupListener(SortViewAdapter adapter, DeviceItem master, DeviceItem slave) {
		this.owner = adapter;
		this.master = master;
		this.slave = slave;
	}

	@Override
	public final void onSuccess(String passkey) {
		master.devStatus.psk = passkey;
		if (slave.slaveRole.equals("slave")) {
			DeviceItem router = UpnpDeviceManager.getInstance().getDevice(slave.router);
			if (router != null) {
				WlanConnector.connectSlaveAp(router, slave, master);
			}
		} else {
			WlanConnector.connectMasterAp(slave, master);
		}
	}

	@Override
	public final void onFailure() {
	}
}
