/*
 * Click handler that reacts only to the cancel image, closing the settings panel; clicks on any
 * other view are ignored.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class AliasSettingButtonListener implements View.OnClickListener {
  final AliasSettingActivity activity;

  AliasSettingButtonListener(AliasSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if(view == this.activity.cancelImage) {
      this.activity.closeSettings();
    }
  }
}
