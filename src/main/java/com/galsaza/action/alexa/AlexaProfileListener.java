/*
 * Receives the device profile as a ServerConfig, or a bare notice that fetching it failed.
 */
package com.galsaza.action.alexa;

import com.galsaza.model.server.ServerConfig;

public interface AlexaProfileListener {
    void onProfile(ServerConfig profile);

    void onFailure();
}
