/*
 * Posted by LoginCallback for a saved login whose status is not toasted; asks TidalLoginFragment
 * to refresh that fragment's login status.
 */
package com.galsaza.view.pagesmsccontent.tidal;

final class LoginSuccessTask implements Runnable {
  final LoginCallback callback;

  LoginSuccessTask(LoginCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    TidalLoginFragment.refreshLoginStatus(this.callback.fragment);
  }
}
