/*
 * OkHttp callback that reads a response body. When a listener is set, it posts either a failure or
 * a success notice to the UI thread of the owning ContentLoader's activity.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class RawResponseCallback implements Callback {
    final ContentLoader owner;
    final RadioStationListCallback listener;

    RawResponseCallback(ContentLoader contentLoader, RadioStationListCallback listCallback) {
        this.owner = contentLoader;
        this.listener = listCallback;
    }

    public final void onFailure(Call call, IOException iOException) {
        if (this.listener != null) {
            this.owner.activity.runOnUiThread(new RawFailureNotifier(this, iOException));
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read on the OkHttp thread before the listener check, so it is consumed even
        // when nobody listens.
        String string = response.body().string();
        if (this.listener != null) {
            this.owner.activity.runOnUiThread(new RawResponseNotifier(this, string));
        }
    }
}
