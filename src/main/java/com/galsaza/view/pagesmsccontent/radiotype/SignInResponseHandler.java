/*
 * Handles the server reply to a sign-in request from RadioLoginFragment. On success it stores the
 * login, the password and the LOGINED state with RadioNetAccount, broadcasts the same three values
 * through MessageNotifier with what 1, and pops the login page. On failure it shows a toast built
 * from the server's error code.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.utils.AppLog;
import com.galsaza.view.pagesmsccontent.radio.adapter.MessageNotifier;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetAccount;
import com.galsaza.view.pagesmsccontent.radio.model.SessionActions;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class SignInResponseHandler extends EmptyResponseHandler {
    final RadioLoginFragment fragment;
    final String login;
    final String password;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        // Called with false on both paths before anything else, ending the on-screen message.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        super.onSuccess(statusCode, headers, body);
        AppLog.log("msigup", new String(body));
        // Credentials and state are saved before the broadcast, so a listener that reads
        // RadioNetAccount when the message arrives sees the logged-in state.
        RadioNetAccount.saveCredentials(fragment.hostActivity, login, password);
        RadioNetAccount.saveState(fragment.hostActivity, SessionActions.LOGINED);
        Message message = new Message();
        message.what = 1;
        HashMap data = new HashMap();
        data.put("login", login);
        data.put("pass", password);
        data.put("state", SessionActions.LOGINED);
        message.obj = data;
        MessageNotifier.getInstance().dispatch(message);
        FragmentActivity activity = fragment.hostActivity;
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    SignInResponseHandler(RadioLoginFragment fragment, String login, String password) {
        super();
        this.fragment = fragment;
        this.login = login;
        this.password = password;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        super.onFailure(statusCode, headers, body, error);
        if (body != null) {
            String response = new String(body);
            try {
                // the server's error code selects a "radionet<code>" string resource
                String format = "radionet" + new JSONObject(response).getString("errorCode");
                int identifier = fragment.resources.getIdentifier(format, "string", fragment.hostActivity.getPackageName());
                // A missing resource is not checked for here. getIdentifier returns 0,
                // getString(0) throws Resources.NotFoundException, and the second catch swallows
                // it, so an unknown code shows no toast. A body that is not JSON or lacks
                // errorCode ends in the first catch, also without a toast.
                String errorMessage = fragment.resources.getString(identifier);
                AppLog.log("msigup", response);
                WAApplication.instance.showToast(fragment.getActivity(), errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
