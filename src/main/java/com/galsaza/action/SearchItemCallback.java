/*
 * Reports either a list of DeviceItem objects or a failure with no details.
 */
package com.galsaza.action;

import java.util.List;

import com.galsaza.model.DeviceItem;

public interface SearchItemCallback {

    void onSuccess(List<DeviceItem> list);

    void onFailure();
}
