/*
 * Routes the device's connect-state HTTP reply into LinkFailedFragment.showError. A failed request
 * shows the generic message through the literal "error", and a successful body is logged and
 * passed on as it is.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.StringResponseHandler;

final class ConnectResultHandler extends StringResponseHandler {

    final LinkFailedFragment fragment;

    ConnectResultHandler(LinkFailedFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errResponse, Throwable e) {
        super.onFailure(statusCode, headers, errResponse, e);
        fragment.showError("error");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawData) {
        super.onSuccess(statusCode, headers, rawData);
        // The body is decoded with the platform default charset, and only an exact "PAIRFAIL" body
        // selects the wrong-password text in showError.
        String result = new String(rawData);
        Log.i("LINKSETUP", "onSuccess = " + result);
        fragment.showError(result);
    }
}
