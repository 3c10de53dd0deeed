package com.galsaza.action;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

final class SetSlaveVolumeCallback extends StringResponseHandler {
	final int volume;

    SetSlaveVolumeCallback(int v) {
        this.volume = v;
    }

    @Override public final void onText(final String s) {
        super.onText(s);
        // There is no separator: reply "OK" with volume 30 logs "OKVolume=30".
        Log.v("slaveVolume", s + "Volume=" + this.volume);
    }

    @Override public final void onError(final Throwable t) {
        super.onError(t);
        t.printStackTrace();
    }
	
}
