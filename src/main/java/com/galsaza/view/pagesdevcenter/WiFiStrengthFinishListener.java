/*
 * Click handler that closes the Wi-Fi strength screen by finishing its activity.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class WiFiStrengthFinishListener implements View.OnClickListener {
  final WiFiStrengthActivity activity;

  WiFiStrengthFinishListener(WiFiStrengthActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
