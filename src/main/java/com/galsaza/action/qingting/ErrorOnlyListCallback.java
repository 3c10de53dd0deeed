/*
 * Reports failures only. A successful body reaches only the base handler, so the
 * ChannelListListener is called just once, through onError, after a transport failure.
 */
package com.galsaza.action.qingting;

import com.galsaza.callback.StringResponseHandler;

final class ErrorOnlyListCallback extends StringResponseHandler {

    final ChannelListListener callback;
    ErrorOnlyListCallback(ChannelListListener callback) {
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
