/*
 * Handles the server reply to the sign-up request that SignUpClickListener posts. Both paths first
 * call showMessageOnUi with false to end the progress message shown before posting. On success it
 * broadcasts the login, the password and a "logout" state through MessageNotifier with what 0,
 * then pops the sign-up page. On failure it turns the server's error code into a toast when a
 * matching string exists.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.utils.AppLog;
import com.galsaza.view.pagesmsccontent.radio.adapter.MessageNotifier;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class RegisterResponseHandler extends EmptyResponseHandler {
    final SignUpClickListener listener;
    final String login;
    final String password;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        WAApplication.instance.showMessageOnUi(listener.fragment.getActivity(), false, null);
        super.onSuccess(statusCode, headers, body);
        AppLog.log("msigup", new String(body));
        // Unlike sign-in, nothing is saved to the account store here; MessageNotifier listeners
        // receive the new credentials together with the "logout" state.
        Message message = new Message();
        message.what = 0;
        HashMap data = new HashMap();
        data.put("login", login);
        data.put("pass", password);
        data.put("state", "logout");
        message.obj = data;
        MessageNotifier.getInstance().dispatch(message);
        FragmentActivity act = listener.fragment.activity;
        if (act != null && act.getSupportFragmentManager() != null) {
            act.getSupportFragmentManager().popBackStack();
        }
    }

    RegisterResponseHandler(SignUpClickListener listener, String login, String password) {
        super();
        this.listener = listener;
        this.login = login;
        this.password = password;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        WAApplication.instance.showMessageOnUi(listener.fragment.getActivity(), false, null);
        super.onFailure(statusCode, headers, body, error);
        // A reply with no body gives no toast. For example, an errorCode of "12" looks up the
        // string resource radionet12; getIdentifier returns 0 when none exists, and then no toast
        // is shown. A body that is not JSON or lacks errorCode lands in the catch.
        if (body != null) {
            String response = new String(body);
            try {
                // the server's error code selects a "radionet<code>" string resource
                String errorCode = "radionet" + new JSONObject(response).getString("errorCode");
                int identifier = listener.fragment.resources.getIdentifier(errorCode, "string", listener.fragment.activity.getPackageName());
                AppLog.log("msigup", response);
                if (identifier != 0) {
                    errorCode = listener.fragment.resources.getString(identifier);
                    WAApplication.instance.showToast(listener.fragment.getActivity(), errorCode);
                }
            } catch (JSONException jsonError) {
                jsonError.printStackTrace();
            }
        }
    }
}
