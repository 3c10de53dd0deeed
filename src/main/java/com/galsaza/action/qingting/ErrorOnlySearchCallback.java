/*
 * Reports failures only. A successful response is passed to the base handler and not parsed, so
 * the ChannelListListener learns of a failed request through onError and of nothing else.
 */
package com.galsaza.action.qingting;

import com.galsaza.callback.StringResponseHandler;

final class ErrorOnlySearchCallback extends StringResponseHandler {

    final ChannelListListener callback;
    ErrorOnlySearchCallback(ChannelListListener callback) {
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
