package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import com.galsaza.app.WAApplication;

import java.util.TimerTask;

/**
 * Each run of this timer task counts one attempt. Below maxAttempts it removes the device at the
 * timer's address; on reaching maxAttempts it cancels itself, clears the message and closes the
 * activity.
 */
final class RestoreTask extends TimerTask {
	final RestoreTimer timer;

	RestoreTask(RestoreTimer timer) {
		this.timer = timer;
	}

	public final void run() {
		// With maxAttempts 3, the runs at 0 and 3000 ms remove the device, and the run at 6000 ms
		// stops.
		if (this.timer.attempts.addAndGet(1) >= this.timer.maxAttempts) {
			cancel();
			if (this.timer.fragment.getActivity() != null) {
				WAApplication.instance.showMessageOnUi(
						this.timer.fragment.getActivity(), false, null);
				this.timer.fragment.getActivity().finish();
			}
		} else {
			WAApplication.instance.serviceCallback.removeDevice(this.timer.address);
		}
	}
}
