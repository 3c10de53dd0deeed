/*
 * Click handler that closes the bass and treble screen by finishing its activity.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class BassTrebleBackListener implements View.OnClickListener {
  final BassTrebleActivity activity;

  BassTrebleBackListener(BassTrebleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
