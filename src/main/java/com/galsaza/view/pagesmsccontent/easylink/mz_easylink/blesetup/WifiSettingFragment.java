/*
 * Asks the user to switch the phone to the device's own network and checks for that each time the
 * screen resumes. On the target network it creates a fresh selected device addressed at the
 * gateway and stores the SSID as the link target. The next step then starts DevicePollThread,
 * which waits for that SSID to show up among discovered devices. WifiSettingsClickListener opens
 * the system Wi-Fi settings so the user can switch networks.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiIpUtils;
import com.galsaza.utils.WifiNetworkUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

public final class WifiSettingFragment extends EasyLinkBaseFragment {
    private View rootView = null;
    private Button wifiSettingButton = null;

    @Override
    protected boolean clearFlow() {
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_ble_dev_wifi_setting, null);
        }
        wifiSettingButton = (Button) rootView.findViewById(R.id.btn_dev_wifi_setting);
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_addfail_003).toUpperCase());

        final View nextView = rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null) {
            nextView.setVisibility(View.INVISIBLE);
        }

        wifiSettingButton.setOnClickListener(new WifiSettingsClickListener(this));
        this.bindNavigationButtons(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checks run in onResume, so they repeat when the user comes back from the system
        // Wi-Fi settings.
        View prevView = rootView.findViewById(R.id.veasy_link_prev);
        if (prevView != null) {
            prevView.setVisibility(View.INVISIBLE);
        }

        // On the target network the continue button replaces the settings button. Otherwise the
        // settings button is shown again and continue stays hidden.
        if (WifiNetworkUtils.isTargetBssid()) {
            rootView.findViewById(R.id.veasy_link_next).setVisibility(View.VISIBLE);
            ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(getString(R.string.global_continue));
            wifiSettingButton.setVisibility(View.INVISIBLE);
            // A new DeviceItem replaces any earlier selection. It is addressed through the gateway
            // of the network the phone just joined.
            WAApplication.instance.selectedDevice = new DeviceItem();
            WAApplication.instance.selectedDevice.ip = WifiIpUtils.getGatewayAddress(this.getActivity());
            WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // getSSID returns the name in quotes, and stripQuotes removes them. That stripped form
            // is what DevicePollThread compares against.
            String ssid = WAApplication.stripQuotes(wifiInfo.getSSID());
            WAApplication.instance.selectedDevice.ssid = ssid;
            WAApplication.instance.selectedDevice.name = ssid;
            LinkDeviceAddActivity.linkSsid = ssid;
            LinkDeviceAddActivity.linkPassword = ssid;
        } else {
            View nextView = rootView.findViewById(R.id.veasy_link_next);
            if (nextView != null) {
                nextView.setVisibility(View.INVISIBLE);
            }
            wifiSettingButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStepBack() {
        // Pops two back-stack entries, skipping the step before this one as well.
        super.onStepBack();
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onStepNext() {
        super.onStepNext();
        // The message stays up until DevicePollThread dismisses it. Each call starts a new polling
        // thread.
        WAApplication.instance.showMessageOnUi(getActivity(), true, getString(R.string.wifi_switch_to_end));
        new DevicePollThread(this).start();
    }
}
