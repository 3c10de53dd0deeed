/*
 * Runnable posted by LoginClickListener 60 seconds after a login starts; it hides the wait message
 * on the login fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.detail;

import com.galsaza.app.WAApplication;

final class LoginTimeoutTask
        implements Runnable {

    final LoginClickListener owner;

    LoginTimeoutTask(LoginClickListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    }
}
