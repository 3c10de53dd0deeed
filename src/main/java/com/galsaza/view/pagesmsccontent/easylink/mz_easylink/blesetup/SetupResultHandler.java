/*
 * Turns result codes posted by the setup callbacks and timer tasks into screen changes. Code -1
 * only stops the BLE list's connecting. Code 2 shows ConnectSuccessFragment, and code 3 shows
 * ConnFailedFragment carrying the fragment's failureMessage; each of these two runs only while the
 * fragment is still attached. Any other code is ignored.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.os.Handler;
import android.os.Message;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class SetupResultHandler extends Handler {
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            case -1:
                fragment.bleListFragment.stopConnecting();
                break;

            case 2:
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    fragment.bleListFragment.stopConnecting();
                    ConnectSuccessFragment connectsuccessfragment = new ConnectSuccessFragment();
                    ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(connectsuccessfragment, true);
                }
                break;

            case 3:
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    fragment.bleListFragment.stopConnecting();
                    // The message is set before the fragment is shown, so it is ready when
                    // ConnFailedFragment builds its view.
                    ConnFailedFragment connfailedfragment = new ConnFailedFragment();
                    connfailedfragment.setFailureMessage(fragment.failureMessage);
                    ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(connfailedfragment, true);
                }
                break;
        }
    }


    /**
     * Handler() with no Looper binds to the creating thread's looper, so messages posted from
     * timer threads are handled on that thread.
     */
    SetupResultHandler(IHeartContentFragment iheartcontentfragment) {
        super();
        fragment = iheartcontentfragment;
    }

    final IHeartContentFragment fragment;
}
