/*
 * Receives a fetched device status. On success the property replaces the activity's device and the
 * strength display is updated; failures are ignored.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.action.DeviceStatusListener;
import com.galsaza.model.DeviceProperty;

final class WiFiStrengthFetchCallback implements DeviceStatusListener {
  final WiFiStrengthFetchTask task;

  WiFiStrengthFetchCallback(WiFiStrengthFetchTask task) {
    this.task = task;
  }

  @Override
  public final void onFailure(Throwable error) {
  }

  @Override
  public final void onSuccess(String response, DeviceProperty property) {
    this.task.activity.device = property;
    this.task.activity.updateStrength();
  }
}
