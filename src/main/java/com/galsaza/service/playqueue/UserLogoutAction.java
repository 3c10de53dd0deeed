/*
 * Wraps the logout action for one UID and relays its output map to onSuccess or its failure
 * response and message to ErrorReporter.
 */
package com.galsaza.service.playqueue;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.playlist.UserLogoutCallback;

/**
 * <p>Title: UserLogoutAction</p>
 */
final class UserLogoutAction extends UserLogoutCallback{
    final ResultCallback callback;

    @Override
    public final void success(ActionInvocation invocation) {
        Map result = invocation.getOutputMap();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    UserLogoutAction(Service service,String UID,ResultCallback callback) {
        super(service,UID);
        this.callback = callback;
    }

    /**
     * As in the other queue wrappers, the inherited failure handler is skipped, so only
     * ErrorReporter sees the failure.
     */
    @Override
    public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        ErrorReporter.reportFailure(operation, defaultMsg, callback);
    }
}
