package com.galsaza.view.pagesdevconfig;

import android.content.Context;
import android.util.Log;

import com.galsaza.action.firmware.ActionCallback;
import com.galsaza.action.firmware.FirmwareUpdateStarter;
import com.galsaza.action.firmware.UpdateStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Upgrades one speaker and reports through ProgressCallback: status 0 with the percentage while
 * the speaker downloads (first half) and writes (second half) its firmware, 2 once it is back
 * after the reboot, -1 when the upgrade cannot start, -2 when download or write fails, -3 when
 * the speaker does not come back within REBOOT_TIMEOUT.
 */
final class FabriqUpgrader implements ActionCallback {
	static final long REBOOT_TIMEOUT = 180 * 1000L;
	static final long REBOOT_POLL = 3000L;

	final Context context;
	DeviceItem device;
	ProgressCallback callback;
	private Timer rebootTimer;
	private volatile boolean stopped = false;
	private long startTime = 0;

	FabriqUpgrader(Context context) {
		this.context = context;
	}

	void upgrade(DeviceItem device, ProgressCallback callback) {
		this.device = device;
		this.callback = callback;
		stopped = false;
		if (device == null) {
			report(-1, 0);
			return;
		}
		FirmwareUpdateStarter.startUpdate(device.ip, this);
	}

	void stop() {
		stopped = true;
		if (rebootTimer != null) {
			rebootTimer.cancel();
			rebootTimer = null;
		}
	}

	private void report(int status, int progress) {
		if (!stopped && callback != null) {
			callback.onProgress(status, progress);
		}
	}

	@Override
	public void onStart() {
		report(0, 0);
	}

	@Override
	public void onStatus(UpdateStatus info) {
		if (info.status == UpdateStatus.MV_UP_STATUS_DOWNLOAD_FAILED || info.status == UpdateStatus.MV_UP_STATUS_WRITE_FAILED) {
			report(-2, 0);
			return;
		}
		if (info.totalSize <= 0) {
			return;
		}
		if (info.status == 1) {
			if (startTime == 0) {
				startTime = (long) (info.compressedSize * (double) info.progress / 100.0);
			}
			long done = (long) (info.downloadedSize + info.compressedSize * (double) info.progress / 100.0);
			report(0, (int) Math.min(50, done * 50L / info.totalSize));
		} else if (info.status == 3) {
			long sinceStart = Math.max(0L, info.downloadedSize - startTime);
			report(0, (int) Math.min(99, 50 + (sinceStart + info.writtenSize) * 50L / info.totalSize));
		}
	}

	@Override
	public void onUnknownCommand() {
		Log.i("FabriqUpgrader", "upgrade status not understood by " + device.ip);
		report(-1, 0);
	}

	@Override
	public void onStartFailed() {
		report(-1, 0);
	}

	@Override
	public void onError() {
		report(-2, 0);
	}

	@Override
	public void onTimeout() {
		report(-2, 0);
	}

	/**
	 * The firmware is written and the speaker reboots: it drops out of the device list and is
	 * counted back once discovery lists its uuid again.
	 */
	@Override
	public void onCompleted() {
		report(0, 99);
		final String uuid = device.uuid;
		final long begin = System.currentTimeMillis();
		final Timer timer = new Timer();
		rebootTimer = timer;
		rebootTimer.schedule(new TimerTask() {
			boolean gone = false;

			@Override
			public void run() {
				boolean listed = UpnpDeviceManager.getInstance().getDevice(uuid) != null;
				if (!listed) {
					gone = true;
				} else if (gone) {
					timer.cancel();
					report(2, 100);
					return;
				}
				if (System.currentTimeMillis() - begin > REBOOT_TIMEOUT) {
					timer.cancel();
					report(-3, 0);
				}
			}
		}, REBOOT_POLL, REBOOT_POLL);
	}
}
