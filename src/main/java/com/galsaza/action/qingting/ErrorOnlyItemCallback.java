/*
 * Reports failures only. A successful body goes to the base handler and is otherwise ignored, so a
 * ChannelListListener hears from it only through onError after a transport error.
 */
package com.galsaza.action.qingting;

import com.galsaza.callback.StringResponseHandler;

final class ErrorOnlyItemCallback extends StringResponseHandler {

    final ChannelListListener callback;
    ErrorOnlyItemCallback(ChannelListListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String responseText) {
        super.onText(responseText);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (this.callback != null) {
            callback.onError();
        }
    }

}
