/*
 * Main-looper Handler for LinkFailedFragment; handleMessage defers to Handler's empty default, so
 * only posted Runnables do anything.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainThreadHandler extends Handler
{

    final LinkFailedFragment fragment;

    MainThreadHandler(LinkFailedFragment frag, Looper looper)
    {
        super(looper);
        this.fragment = frag;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
