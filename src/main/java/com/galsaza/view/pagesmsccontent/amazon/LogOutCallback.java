/*
 * Handles the reply to the logout request sent after sign-out is confirmed. A text reply logs
 * success, hides the loading message and posts NavigateToSettingsTask on the fragment's UI
 * handler. A failure logs and toasts the status code, then hides the loading message, leaving the
 * voice screen in place.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.os.Handler;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class LogOutCallback extends StringResponseHandler {
    /**
     * NavigateToSettingsTask reads this field to reach the fragment's device and activity.
     */
    final AlexaVoiceFragment fragment;

    LogOutCallback(AlexaVoiceFragment alexaVoiceFragment) {
        this.fragment = alexaVoiceFragment;
    }

    public final void onText(String text) {
        super.onText(text);
        Log.i("AMAZON_ALEXA", "alexaLogOut success");
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        Handler handler;
        if ((handler = this.fragment.uiHandler) != null) {
            handler.post(new NavigateToSettingsTask(this));
        }

    }

    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        Log.i("AMAZON_ALEXA", "alexaLogOut onFailure " + statusCode);
        WAApplication.instance.showToast(this.fragment.getActivity(), "Code = " + statusCode);
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
