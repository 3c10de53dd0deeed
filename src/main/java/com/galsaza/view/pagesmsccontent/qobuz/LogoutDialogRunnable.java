/*
 * Shows, on the handler's thread, a one-button dialog with an empty title, the account-logged-out
 * message and a got-it button. The button's click goes to a LoginNavigationListener for the
 * fragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class LogoutDialogRunnable implements Runnable {

    final BaseChartsFragment fragment;

    LogoutDialogRunnable(BaseChartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DialogHelper.showDialog(fragment.getActivity(), "", WAApplication.instance.getResources().getString(R.string
                .Qobuz_account_has_logout), WAApplication.instance.getResources().getString(R.string
                .ihr_got_it), new LoginNavigationListener(fragment));
    }
}
