/*
 * Receives the result of the logout request sent by SignOutDialogListener. Success clears the busy
 * message shown on confirm and posts AlexaLogoutRefreshTask to the fragment's handler. Failure
 * shows the status code in a toast, clears the message and leaves the current page in place.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class AlexaLogoutCallback extends StringResponseHandler {
    final AlexaLogoutFragment fragment;

    @Override
    public final void onText(String s) {
        super.onText(s);
        Log.i("AMAZON_ALEXA", "alexaLogOut success");
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        if (fragment.uiHandler != null) {
            // The page swap is posted through the handler, so it runs on that handler's looper
            // thread rather than inside the response callback.
            AlexaLogoutRefreshTask sr = new AlexaLogoutRefreshTask(this);
            fragment.uiHandler.post(sr);
        }
    }

    @Override
    public final void onFailure(int i, Header headers[], byte abyte0[], Throwable throwable) {
        super.onFailure(i, headers, abyte0, throwable);
        Log.i("AMAZON_ALEXA", (new StringBuilder()).append("alexaLogOut onFailure ").append(i).toString());
        WAApplication.instance.showToast(fragment.getActivity(), (new StringBuilder()).append("Code = ").append(i).toString());
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    AlexaLogoutCallback(AlexaLogoutFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
