/*
 * Receives a parsed Qobuz model list, which can be null, or onError when a request or parse fails.
 */
package com.galsaza.action.qobuz;

import java.util.List;

import com.galsaza.model.data.DeviceModelBase;

public interface ListListener {
    void onListLoaded(List<DeviceModelBase> result);
    void onError();
}
