/*
 * Handles taps on the access-point list. An open network, whose encryption is exactly "NONE", is
 * configured at once with an empty password. A secured network opens a RepeatPasswordDialog
 * prefilled with the password saved for its decoded ssid. A PasswordDialogCallback then validates
 * the entered password, saves it and sends the configuration.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.model.ApScanItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.dialog.RepeatPasswordDialog;

final class DeviceClickListener implements AdapterView.OnItemClickListener
{
    final LinkDeviceAddFragment fragment;

    DeviceClickListener(LinkDeviceAddFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        // Assumes the list's adapter is an DeviceListAdapter and that position indexes its items
        // directly.
        ApScanItem apScanItem = ((DeviceListAdapter) fragment.listView.getAdapter()).getItems().get(position);
        boolean flag;
        // A case-sensitive exact match: any other value, including a lowercase "none", is treated
        // as secured.
        if (apScanItem.encryption.equals("NONE"))
        {
            flag = false;
        }
        else
        {
            flag = true;
        }
        DeviceItem deviceItem = WAApplication.instance.selectedDevice;
        final Activity act = fragment.getActivity();
        if (flag)
        {
            // The scan result holds the ssid hex-encoded; the decoded text is used both for
            // display and as the password store key.
            String ssid = HexUtils.decodeHexString(apScanItem.ssid);
            String pass = fragment.passwordStore.getValue(ssid);
            if (pass == null)
            {
                // With no saved password the dialog opens with an empty field.
                pass = "";
            }
            // The dialog also shows the name of the currently selected device from the
            // application.
            final RepeatPasswordDialog configPasswordInputDialog = new RepeatPasswordDialog(fragment.getActivity(), pass , deviceItem.name);
            configPasswordInputDialog.setTitleText((new StringBuilder(String.valueOf(fragment.getString(R.string.connectap)))).append(":\n\n").append(fragment.getString(R.string.Please_enter)).append(' ').append(ssid).append(fragment.getString(R.string.wifi_link_appwd_inputer_end)).toString());
            // This holds the decoded ssid, so the callback saves the confirmed password under the
            // same key read above.
            final String ssidInHex = ssid;
            final ApScanItem item = apScanItem;
            configPasswordInputDialog.setCallback(new PasswordDialogCallback(fragment,configPasswordInputDialog,act,ssidInHex,item));
            configPasswordInputDialog.show();
            return;
        } else
        {
            // Open networks skip the dialog entirely.
            fragment.sendWifiConfig(apScanItem, "");
            return;
        }
    }
}
