/*
 * Posted by UserInfoResultRunnable when the device reports no logged-in user; it only clears the
 * wait message, so the sign-up screen stays shown.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.app.WAApplication;

final class NotLoggedInRunnable
        implements Runnable {
    final UserInfoResultRunnable owner;

    NotLoggedInRunnable(UserInfoResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.owner.fragment.getActivity(), false, null);
    }
}
