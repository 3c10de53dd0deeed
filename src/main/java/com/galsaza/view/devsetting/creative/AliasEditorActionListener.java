/*
 * Handles the Done action of the alias field on the speaker settings page. It hides the keyboard,
 * checks the typed alias, and sends a rename request chosen by the device's role. Empty or
 * unchanged text does nothing, and a name already used by a known device only shows a toast. A
 * master, or a slave when the metered flag is off, is renamed directly with AliasUpdateCallback. A
 * slave with the flag on is renamed through its master with GroupAliasUpdateCallback. On success,
 * those callbacks close the wait message and remove the page's activity from ActivityStack.
 */
package com.galsaza.view.devsetting.creative;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.action.MultiroomApi;

final class AliasEditorActionListener implements TextView.OnEditorActionListener {

    final CreativeSpeakerSettingsFragment owner;

    AliasEditorActionListener(CreativeSpeakerSettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed; returning false for any other action lets the editor apply its
        // default handling.
        boolean handled = false;

        // When the IME action is Done, apply the new alias.
        //
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(owner.nameEditText.getWindowToken(), 0);

            // If the Enter key is pressed, we want to update the device name
            // in response. If the new alias is a duplicate, we'll flag an
            // error.
            //
            String aliasa = owner.nameEditText.getText().toString();

            // 判断设备名是否有变化
            if (null == aliasa || aliasa.length() == 0 || owner.alias.equals(aliasa)) {

            } else {
                // isAliasTaken ignores letter case, so "Kitchen" is rejected when any listed
                // device is named "kitchen".
                if (CreativeSpeakerSettingsFragment.isAliasTaken(aliasa)) {
                    WAApplication.instance.showToast(owner.getActivity(), owner.getString(R.string.dev_alias_exist));
                } else {
                    // Implement the rename here
                    if (owner.device != null) {
                        // The wait message shown here is closed by onText of the rename callback,
                        // or at once when no request is sent.
                        WAApplication.instance.showMessageOnUi(owner.getActivity(), true,
                                owner.getString(R.string.pleasewait));
                        // 当前设备为从设备（regular）
                        if (owner.device.slaveRole.equals("slave")) {
                            if (!WAApplication.instance.isNetworkMetered) {
                                // The retries in AliasUpdateCallback go to this same slave,
                                // because the callback is given the device it renames.
                                MultiroomApi.setDeviceName(owner.device, aliasa, new AliasUpdateCallback(owner,
                                        owner.device, aliasa));
                            } else {
                                // 判断当前设备是属于组，还是单独设备
                                if (MultiRoomDeviceStore.getInstance().getDevice(owner.device.uuid) != null) {
                                    // The master is found by the slave's router value and becomes
                                    // the callback's oldDevice, so retries are sent through the
                                    // same master.
                                    DeviceItem master = UpnpDeviceManager.getInstance().getDevice(owner.device.router);
                                    if (master != null) {
                                        MultiroomApi.setSlaveDeviceName(master, owner.device, aliasa,
                                                new GroupAliasUpdateCallback(owner, master, owner.device, aliasa));
                                    } else {
                                        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
                                    }
                                } else {
                                    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
                                }
                            }
                        } else if (owner.device.slaveRole.equals("master")) {
                            MultiroomApi.setDeviceName(owner.device, aliasa, new AliasUpdateCallback(owner,
                                    owner.device, aliasa));
                        } else {
                            WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
                        }
                    }
                }
            }
            // Done is reported as handled even when nothing was sent, so the field never falls
            // back to its default Done behavior.
            handled = true;
        }
        return handled;
    }

}
