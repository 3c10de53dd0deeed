/*
 * Handles the response to the logout POST from RadioNetAccount.logout. Success logs the body,
 * stores the logout state and broadcasts a message with what set to 2 and no payload. Failure also
 * stores the logout state but sends no message. Either way the saved state reads logout
 * afterwards, whatever the server answered.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.content.Context;
import android.os.Message;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.utils.AppLog;

import org.apache.http.Header;

final class LogoutCallback extends EmptyResponseHandler {
    final Context context;

    LogoutCallback(Context context) {

        this.context = context;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bArr) {
        super.onSuccess(i, headers, bArr);
        AppLog.log("msigup", new String(bArr));
        RadioNetAccount.saveState(this.context, "logout");
        Message message = new Message();
        message.what = 2;
        MessageNotifier.getInstance().dispatch(message);
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bArr, Throwable th) {
        super.onFailure(i, headers, bArr, th);
        if (bArr != null) {
            AppLog.log("msigup", new String(bArr));
        }
        RadioNetAccount.saveState(this.context, "logout");
    }
}
