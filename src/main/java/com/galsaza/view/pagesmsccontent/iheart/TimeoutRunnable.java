/*
 * Posted by UserInfoResultRunnable when the device reports an action timeout; it only clears the
 * wait message.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.app.WAApplication;

final class TimeoutRunnable
        implements Runnable {
    final UserInfoResultRunnable owner;

    TimeoutRunnable(UserInfoResultRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.owner.fragment.getActivity(), false, null);
    }
}
