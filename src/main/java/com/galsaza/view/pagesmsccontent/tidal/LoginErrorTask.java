/*
 * Runs on the login fragment's handler after a failed login. It shows a toast with the
 * sourcemanage_tidal_login_007 string, then hides the progress message that LoginCallback.onError
 * leaves showing.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class LoginErrorTask implements Runnable {
  final LoginCallback callback;

  LoginErrorTask(LoginCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    WAApplication.instance.showToast(this.callback.fragment.getActivity(),
        this.callback.fragment.resources.getString(R.string.sourcemanage_tidal_login_007));
    WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
  }
}
