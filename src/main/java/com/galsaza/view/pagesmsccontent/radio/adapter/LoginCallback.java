/*
 * Handles the response to the login POST sent by RadioNetAccount.login. On success it logs the
 * body, then broadcasts a message with what set to 1 through MessageNotifier, carrying the login,
 * password and logged-in state. It then persists the credentials and that state. On failure it
 * only logs the body when one is present, and neither the saved credentials nor the state change.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.content.Context;
import android.os.Message;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.utils.AppLog;
import com.galsaza.view.pagesmsccontent.radio.model.SessionActions;

import java.util.HashMap;

import org.apache.http.Header;

final class LoginCallback extends EmptyResponseHandler {
    /**
     * Captured when the request is built, so the success path broadcasts and persists exactly the
     * values that were posted.
     */
    final String login;
    final String password;
    final Context context;

    LoginCallback(String login, String password, Context context) {
        this.login = login;
        this.password = password;
        this.context = context;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bArr) {

        super.onSuccess(i, headers, bArr);
        AppLog.log("msigup", new String(bArr));
        Message message = new Message();
        message.what = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("login", this.login);
        map.put("pass", this.password);
        // Listeners read the keys login, pass and state; the password key is pass here but
        // password in the saved preferences.
        map.put("state", SessionActions.LOGINED);
        message.obj = map;
        MessageNotifier.getInstance().dispatch(message);
        RadioNetAccount.saveCredentials(context, this.login, this.password);
        RadioNetAccount.saveState(context, SessionActions.LOGINED);

    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bArr, Throwable th) {
        super.onFailure(i, headers, bArr, th);
        // The body may be null on failure, so it is converted and logged only when present.
        if (bArr != null) {
            AppLog.log("msigup", new String(bArr));
        }
    }
}
