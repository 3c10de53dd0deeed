/*
 * Receives the status text of one member device requested by ControlDeviceInfoCallback, parses it
 * as a DeviceProperty and stores it on the fetch thread's current deviceInfo. Errors are passed to
 * the superclass, then printed.
 */
package com.galsaza.service;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceProperty;

/**
 * 回调
 * 
 */
final class SlaveInfoCallback extends StringResponseHandler {
    final ControlDeviceInfoCallback owner;

    /**
     * 请求成功状态返回
     */
    @Override
    public final void onText(String status) {
        super.onText(status);
        DeviceProperty devStatus = DeviceProperty.parseJson(status);
        owner.owner.deviceInfo.devStatus = devStatus;

    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
    }

    SlaveInfoCallback(final ControlDeviceInfoCallback callback) {
        owner = callback;
    }
}
