/*
 * Forwards the outcome of a sign-up request to a RadioStationListCallback. Any failure becomes
 * onError, and success becomes onSuccess with count 0 and a null list. The response body is not
 * examined, and the stored context is not used by these methods.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.content.Context;
import android.util.Log;

import com.galsaza.callback.EmptyResponseHandler;

import org.apache.http.Header;

final class SignUpResponseHandler extends EmptyResponseHandler {
    final Context context;
    final RadioStationListCallback listener;

    SignUpResponseHandler(Context context, RadioStationListCallback listCallback) {
        this.context = context;
        this.listener = listCallback;
    }

    public final void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        super.onFailure(i, headerArr, bArr, th);
        if (this.listener != null) {
            this.listener.onError();
        }
    }

    public final void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        super.onSuccess(i, headerArr, bArr);
        new String(bArr);
        Log.i("msignup", "\u6210\u529f");
        if (this.listener != null) {
            this.listener.onSuccess(0, null);
        }
    }
}
