/*
 * Timer task that shows the shutdown-failure toast when the active device has a player status
 * whose source does not contain a fixed marker text. A missing device, status or source shows
 * nothing.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

import java.util.TimerTask;

final class ShutdownCheckTask
		extends TimerTask {

	final MusicContentPagersActivity activity;

	ShutdownCheckTask(final MusicContentPagersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		DeviceItem item = WAApplication.instance.activeDevice;
		if ((item != null) && (item.playerStatus != null) && (item.playerStatus.getSource() != null) && (!item.playerStatus.getSource().contains("TuneIn"))) {
			WAApplication.instance.showToast(this.activity, WAApplication.instance.getString(R.string.devicemanage_shutdown_failure));
		}
	}
}
