/*
 * Device thread that, once started, hands a DelayedQueryThread to the shared registry executor, so
 * its query is queued two seconds later without blocking onStarted; incoming messages get only the
 * base handling.
 */
package com.galsaza.utils.mcu.loogwood;

import com.galsaza.utils.mcu.MCUDispatchRegistry;
import com.galsaza.utils.mcu.MCUDispatchThread;

public class MCUThreadLoogwood extends MCUDispatchThread {

    public MCUThreadLoogwood(String deviceName, String deviceId, int index) {
        super(deviceName, deviceId, index);
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        MCUDispatchRegistry.getExecutor().execute(new DelayedQueryThread(this));
    }

    @Override
    public final void onMessage(String message) {
        super.onMessage(message);
    }
}
