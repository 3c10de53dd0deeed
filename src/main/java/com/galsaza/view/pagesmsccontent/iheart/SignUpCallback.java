/*
 * Receives the outcome of IHeartClient.createUser. onResult clears the wait message and shows the
 * returned text, or an empty message if it is null, in a dialog with an OK button. onError shows
 * nothing. Instead it tries a login through the iheart2 IHeartClient with the account and encoded
 * password saved on the fragment, for the selected device in alarm mode and the active one
 * otherwise. That login's result goes to the fragment's loginCallback.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartClient;
import com.galsaza.action.iheart3.StringCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

final class SignUpCallback
        implements StringCallback {
    final SignUpClickListener owner;

    SignUpCallback(SignUpClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onError() {
        DeviceItem deviceItem = this.owner.fragment.alarmMode ? WAApplication.instance.selectedDevice : WAApplication.instance.activeDevice;
        IHeartClient.getInstance().logInWithCredentials(deviceItem, "iHeartRadio", this.owner.fragment.account, this.owner.fragment.encryptedPassword, "", this.owner.fragment.loginCallback);
    }

    @Override
    public final void onResult(String string) {
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
        if (string == null) {
            string = "";
        }
        DialogHelper.showDialog(this.owner.fragment.getActivity(), "", string, this.owner.fragment.getString(R.string.ihr_ok), new DialogOkListener(this));
    }
}
