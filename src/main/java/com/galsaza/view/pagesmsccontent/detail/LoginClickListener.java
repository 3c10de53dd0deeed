/*
 * Confirm button on the login form: checks the typed name and password, then starts a login for
 * the device in use.
 */
package com.galsaza.view.pagesmsccontent.detail;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class LoginClickListener implements View.OnClickListener {

    final DoubanLoginFragment owner;

    LoginClickListener(DoubanLoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        String name = owner.nameEdit.getText().toString();
        String password = owner.pwdEdit.getText().toString();
        // The name is checked before the password, so with both empty only the name toast shows.
        // Spaces alone count as non-empty.
        if (name.length() <= 0) {
            WAApplication.instance.showToast(owner.getActivity(), owner.resources.getString(R.string.douban_result_no_name));
        } else if (password.length() <= 0) {
            WAApplication.instance.showToast(owner.getActivity(), owner.resources.getString(R.string.douban_result_no_password));
        } else {
            WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.pleasewait));
            // LoginTimeoutTask hides the wait message after 60 seconds (60000 ms).
            owner.handler.postDelayed(new LoginTimeoutTask(this), 60000L);
            DoubanLoginFragment.hideKeyboard(owner.nameEdit);
            DoubanLoginFragment.hideKeyboard(owner.pwdEdit);
            DeviceItem deviceitem;
            // Alarm mode logs in against the selected device and normal mode against the active
            // one; the result goes to the fragment's loginCallback.
            if (owner.alarmMode) {
                deviceitem = WAApplication.instance.selectedDevice;
            } else {
                deviceitem = WAApplication.instance.activeDevice;
            }
            owner.loginManager.createDoubanPlaylist(deviceitem, name, password, owner.loginCallback);
        }
    }
}
