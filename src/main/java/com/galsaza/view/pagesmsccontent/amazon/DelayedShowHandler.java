/*
 * Makes the fragment's image3 visible for any message it receives, skipping the change if image3
 * is null. The no-argument Handler constructor binds it to the Looper of the thread that creates
 * it.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DelayedShowHandler extends Handler {
    DelayedShowHandler(AlexaLoginSuccessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (fragment.image3 != null) {
            fragment.image3.setVisibility(View.VISIBLE);
        }
    }

    final AlexaLoginSuccessFragment fragment;
}
