/*
 * Relays the result of the login action to a ResultCallback. The constructor passes username,
 * login type, password, an extra string and a UID to the base action, and keeps only the callback
 * here.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.UserLoginCallback;

/**
 * <p>Title: UserLoginAction</p>
 */
final class UserLoginAction extends UserLoginCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    UserLoginAction(Service service, String username, String loginType, String password,
                    String extra, String uid, ResultCallback callback) {
        // PlayQueueCommands.userLogin always supplies an empty string for extra, so callers of
        // that method cannot set it.
        super(service, username, loginType, password, extra, uid);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
