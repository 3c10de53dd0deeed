/*
 * Posted with a one-second delay by LinkResultHandler after a successful link result; it passes
 * the fragment's root view to WifiPasswordFragment.showNextButton.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

final class ClearHintRunnable implements Runnable {
  final LinkResultHandler handler;

  ClearHintRunnable(final LinkResultHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    WifiPasswordFragment.showNextButton(this.handler.fragment.rootView);
  }
}
