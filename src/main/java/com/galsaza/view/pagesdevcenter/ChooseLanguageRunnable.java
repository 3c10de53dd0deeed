/*
 * Runnable that calls showMessageOnUi with false and no text, the same call the save callbacks
 * make when a request ends.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;

final class ChooseLanguageRunnable implements Runnable {
  final ChooseLanguageActivity activity;

  ChooseLanguageRunnable(ChooseLanguageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    WAApplication.instance.showMessageOnUi(this.activity, false, null);
  }
}
