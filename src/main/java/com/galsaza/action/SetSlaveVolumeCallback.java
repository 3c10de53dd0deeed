/*
 * Logs the reply to a slave volume request at verbose level, with the stored volume appended. The
 * volume is used only in that log line. Errors go to the superclass and are printed.
 */
package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class SetSlaveVolumeCallback extends StringResponseHandler {
	final int volume;

    SetSlaveVolumeCallback(int volume) {
        this.volume = volume;
    }

    @Override public final void onText(final String response) {
        super.onText(response);
        Log.v("slaveVolume", response + "Volume=" + this.volume);
    }

    @Override public final void onError(final Throwable error) {
        super.onError(error);
        error.printStackTrace();
    }
	
}
