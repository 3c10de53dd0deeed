/*
 * Click handler that passes every click to the activity's static submitAlias, so the view clicked
 * makes no difference.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class AliasSettingClickListener implements View.OnClickListener {
  final AliasSettingActivity activity;

  AliasSettingClickListener(AliasSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AliasSettingActivity.submitAlias(this.activity);
  }
}
