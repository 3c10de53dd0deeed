/*
 * Reports the result of the login-task action, built from a UID, either through onSuccess with the
 * output map or through ErrorReporter on failure.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.UserLoginTaskCallback;

/**
 * <p>Title: UserLoginTaskAction</p>
 */
final class UserLoginTaskAction extends UserLoginTaskCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        // The caller in PlayQueueCommands allows a null callback. In that case success does
        // nothing here, while failure still passes the null on to ErrorReporter.
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    UserLoginTaskAction(Service service, String UID,ResultCallback callback) {
        super(service,UID);
        this.callback = callback;
    }

    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
