/*
 * Posted when sign-out is confirmed; after 20 seconds it clears the busy message, whether or not
 * the logout has answered.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.app.WAApplication;

final class LogoutTimeoutTask implements Runnable {
    final AlexaLogoutFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    LogoutTimeoutTask(AlexaLogoutFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
