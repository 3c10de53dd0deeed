/*
 * Handler bound to the looper passed in, which NetworkConfigFragment sets to the main looper;
 * handleMessage adds nothing, so it serves only for posting runnables.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class UiHandler extends Handler {
    final NetworkConfigFragment fragment;

    UiHandler(NetworkConfigFragment fragment, Looper mainLooper) {
        super(mainLooper);
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
