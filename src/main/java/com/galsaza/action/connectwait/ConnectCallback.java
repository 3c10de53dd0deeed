package com.galsaza.action.connectwait;

/**
 * Told whether the device is connected to the internet.
 */
public interface ConnectCallback {
    void onResult(boolean connected);
}
