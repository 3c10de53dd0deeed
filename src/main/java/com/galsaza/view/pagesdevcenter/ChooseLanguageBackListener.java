/*
 * Click handler that closes the language screen by finishing its activity.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class ChooseLanguageBackListener implements View.OnClickListener {
  final ChooseLanguageActivity activity;

  ChooseLanguageBackListener(ChooseLanguageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
