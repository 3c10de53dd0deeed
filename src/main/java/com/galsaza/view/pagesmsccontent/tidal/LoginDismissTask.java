/*
 * Hides the progress message on the login fragment's activity and changes nothing else.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.app.WAApplication;

final class LoginDismissTask implements Runnable {
  final TidalLoginFragment fragment;

  LoginDismissTask(TidalLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
  }
}
