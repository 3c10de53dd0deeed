/*
 * Runnable that requests the given device's status and sends the reply to a
 * WiFiStrengthFetchCallback tied to this task.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.action.DeviceApi;
import com.galsaza.model.DeviceItem;

final class WiFiStrengthFetchTask implements Runnable {
  final WiFiStrengthActivity activity;
  final DeviceItem device;

  WiFiStrengthFetchTask(WiFiStrengthActivity activity, DeviceItem device) {
    this.activity = activity;
    this.device = device;
  }

  @Override
  public final void run() {
    DeviceApi.getDeviceStatus(this.device, new WiFiStrengthFetchCallback(this));
  }
}
