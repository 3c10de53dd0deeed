/*
 * Handler that receives messages on its looper and ignores every one of them.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Handler;
import android.os.Message;

final class MessageHandler
        extends Handler {
    @Override
    public final void handleMessage(Message msg) {
    }
}
