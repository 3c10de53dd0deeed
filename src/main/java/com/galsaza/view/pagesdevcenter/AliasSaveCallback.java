/*
 * Handles the reply to saving an alias. On error it increments the retry counter and calls
 * saveAlias again with the same device and alias. On success it calls showMessageOnUi with false,
 * closes settings and applies the alias to that device.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

final class AliasSaveCallback extends StringResponseHandler {
  final AliasSettingActivity activity;
  final DeviceItem device;
  final String alias;

  AliasSaveCallback(AliasSettingActivity activity, DeviceItem device, String alias) {
    this.activity = activity;
    this.device = device;
    this.alias = alias;
  }

  @Override
  public final void onError(Throwable error) {
    super.onError(error);
    this.activity.retryCount++;
    this.activity.saveAlias(this.device, this.alias);
  }

  @Override
  public final void onText(String response) {
    super.onText(response);
    WAApplication.instance.showMessageOnUi(this.activity, false, null);
    this.activity.closeSettings();
    AliasSettingActivity.applyAlias(this.activity, this.alias, this.device);
  }
}
