/*
 * Handles the reply to saving an alias on a slave device. On error it increments the activity's
 * retry counter and calls saveSlaveAlias again with the same devices and alias. On a text reply it
 * calls showMessageOnUi with false, closes settings and applies the alias to the new device.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

final class AliasRenameCallback extends StringResponseHandler {
  final AliasSettingActivity activity;
  final DeviceItem oldDevice;
  final DeviceItem newDevice;
  final String alias;

  AliasRenameCallback(AliasSettingActivity activity, DeviceItem oldDevice, DeviceItem newDevice, String alias) {
    this.activity = activity;
    this.oldDevice = oldDevice;
    this.newDevice = newDevice;
    this.alias = alias;
  }

  @Override
  public final void onError(Throwable error) {
    super.onError(error);
    // The counter goes up before the retry call, so saveSlaveAlias sees the updated count.
    this.activity.retryCount++;
    this.activity.saveSlaveAlias(this.oldDevice, this.newDevice, this.alias);
  }

  @Override
  public final void onText(String response) {
    super.onText(response);
    WAApplication.instance.showMessageOnUi(this.activity, false, null);
    this.activity.closeSettings();
    AliasSettingActivity.applyAlias(this.activity, this.alias, this.newDevice);
  }
}
