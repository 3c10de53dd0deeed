/*
 * Click handler that leaves the alias settings screen by finishing its activity on any click.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class AliasSettingBackListener implements View.OnClickListener {
  final AliasSettingActivity activity;

  AliasSettingBackListener(AliasSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
