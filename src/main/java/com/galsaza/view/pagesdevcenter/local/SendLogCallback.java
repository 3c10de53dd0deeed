/*
 * Receives the result of a debug log send. A null or failed result cancels the send timer and
 * posts message -2 to the fragment's handler. A non-null result sets sendAcknowledged for
 * SendTimeoutTask to check.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.utils.http.ResultCallback;

final class SendLogCallback extends ResultCallback {
    final DebugLogFragment owner;

    SendLogCallback(DebugLogFragment _owner) {
        owner = _owner;
    }

    @Override
    public final void onError(Exception exception) {
        // If there is no timer or no handler, the error is not reported at all.
        if (owner.sendTimer == null) {
            return;
        }
        owner.sendTimer.cancel();
        if (owner.handler == null) {
            return;
        }
        owner.handler.sendEmptyMessage(-2);
    }

    @Override
    public final void onSuccess(Object object) {
        // A null result goes through the same path as an error.
        if (object == null) {
            onError(null);
        } else {
            if (object == null) {
                return;
            }
            // This flag alone does not report success. SendTimeoutTask also waits for
            // uploadCompleted.
            owner.sendAcknowledged = true;
        }
    }
}
