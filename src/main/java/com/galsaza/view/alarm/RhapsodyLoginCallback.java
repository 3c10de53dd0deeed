/*
 * Handles the Rhapsody account query started from the alarm music menu. Both outcomes first hide
 * the wait dialog. A failure shows the load-failed toast and stays on the menu. A success always
 * opens AlarmMusicSelectActivity with MusicSourceType "Rhapsody" and a hasLogin flag, after saving
 * the account through LoginStore when the device reports a login.
 */
package com.galsaza.view.alarm;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.action.rhapsody.UserInfoListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;

final class RhapsodyLoginCallback implements UserInfoListener {
    final MusicMenuFragment fragment;

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        WAApplication.instance.showToast(fragment.getActivity(), fragment.getString(R.string.ihr_load_failed));
    }

    @Override
    public final void onSuccess(RhapsodyGetUserInfoItem userInfo) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

        boolean isLoggedIn = false;
        String msg = userInfo.msg;
        // Only "Auto_Define" marks the user as logged in, and the login is saved under the
        // selected device's UUID. Any other message, including a timeout, opens the selector
        // with hasLogin false.
        if (msg.equals("Auto_Define")) {
            isLoggedIn = true;
            LoginStore store = LoginStore.getInstance();
            WAApplication app = WAApplication.instance;
            // Read from WAApplication when the answer arrives, not when the item was clicked.
            String address = app.selectedDevice.uuid;

            store.saveLoginInfo(userInfo, address);
        } else {
            if (msg.equals("action timeout")) {
            } else {
                if (msg.equals("not login")) {
                }
            }
        }

        // The selector opens for every successful answer, and only the hasLogin extra changes
        // between cases.
        fragment.startActivity(new Intent(fragment.getActivity(), AlarmMusicSelectActivity.class).putExtra("MusicSourceType", "Rhapsody").putExtra("hasLogin", isLoggedIn));
    }

    RhapsodyLoginCallback(MusicMenuFragment fragment) {
        this.fragment = fragment;
    }
}
