/*
 * Runs after a successful link to decide where the user goes next. It uses the selected device's
 * name and, when the alias feature is on, whether the device reports an Alexa version. Named
 * devices move on to an Alexa check or close the screen, and unnamed ones open alias setting.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;
import android.text.TextUtils;

import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import config.FeatureFlags;

final class NavigateAfterLinkTask implements Runnable {

    final LinkFailedFragment fragment;

    NavigateAfterLinkTask(LinkFailedFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void run() {
        // WAApplication.selectedDevice and its devStatus must both be set, as neither is
        // null-checked.
        DeviceItem device = WAApplication.instance.selectedDevice;
        boolean needCheckAlias = FeatureFlags.aliasEnabled && !TextUtils.isEmpty(device.devStatus.alexaVersion);
        if(needCheckAlias) {
            // A device counts as named when its name is not blank and differs from its SSID.
            // Otherwise alias setting opens with request code 1, which
            // LinkFailedFragment.onActivityResult handles.
            if (!device.ssid.equals(device.name) && device.name.trim().length() != 0) {
                AlexaManager.fetchUserInfo(device, "ALEXA", new AlexaCallback(fragment, device));
            } else {
                Intent intent = new Intent(fragment.getActivity(), AliasSettingActivity.class);
                intent.putExtra("fromWPS", "fromWPS");
                fragment.startActivityForResult(intent, 1);
            }
        }
        else
        {
            if (!device.ssid.equals(device.name)&&device.name.trim().length()!=0) {
                EventNotifier.getInstance().notifyDeviceAdded();
                fragment.getActivity().finish();

            } else {
                Intent intent = new Intent(fragment.getActivity(), AliasSettingActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
            }
            // Clears any still-pending post of this same instance; the alias path above does not
            // reach this line.
            fragment.handler.removeCallbacks(NavigateAfterLinkTask.this);
        }

    }
}
