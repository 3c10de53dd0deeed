/*
 * Sends Douban credentials to the player through setSongsRecord on the controller from
 * WAApplication.getDeviceListener, and LoginCallback relays the outcome. listener must be
 * non-null, since it is called unchecked when no controller exists.
 */
package com.galsaza.action.douban;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayQueueController;

public final class LoginRequester {
    public final void requestLogin(String userName, String password, final LoginListener listener) {
        final PlayQueueController service = WAApplication.instance.getDeviceListener();
        if (service == null) {
            new Exception("dlna service is null");
            listener.onFailure();
        } else {
            service.setSongsRecord(userName, password, new LoginCallback(this, listener));
        }
    }
}
