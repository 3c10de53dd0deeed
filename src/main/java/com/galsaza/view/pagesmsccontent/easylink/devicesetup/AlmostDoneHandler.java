/*
 * A Handler bound to the Looper it is given, which the fragment sets to the main looper.
 * handleMessage adds nothing, so only posted runnables do work.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class AlmostDoneHandler extends Handler {
    final AlmostDoneFragment fragment;

    AlmostDoneHandler(AlmostDoneFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
