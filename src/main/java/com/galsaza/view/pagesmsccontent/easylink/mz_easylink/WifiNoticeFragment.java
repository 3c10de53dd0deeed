/*
 * Shows the Wi-Fi notice step, naming the network the device is currently joined to. The SSID
 * comes from WifiManager.getConnectionInfo through the application context and is passed through
 * WifiNetworkUtils.stripQuotes before it is formatted into the notice. The OK and settings buttons
 * get AddDeviceClickListener and WifiNoticeSettingsListener, and Back pops the fragment back
 * stack.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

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
import com.galsaza.utils.WifiNetworkUtils;

public final class WifiNoticeFragment extends EasyLinkBaseFragment {

    private TextView noticeText;
    private Button okButton;
    private Button setWifiButton;

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_wifi_notice, null);
        }

        okButton = (Button) rootView.findViewById(R.id.btn_ok);
        setWifiButton = (Button) rootView.findViewById(R.id.btn_set_wifi);
        noticeText = (TextView) rootView.findViewById(R.id.tv_wifi_notice);

        WifiManager wifimanager = (WifiManager) WAApplication.instance
                .getSystemService("wifi");
        // Android returns a UTF-8 SSID wrapped in double quotes, and that raw value is what
        // stripQuotes receives.
        WifiInfo networkinfo = wifimanager.getConnectionInfo();
        String wifiName = WifiNetworkUtils.stripQuotes(networkinfo.getSSID());

        // The template is uppercased before formatting, so any %s in it becomes %S, which Java's
        // formatter fills with the network name in upper case too.
        noticeText.setText(String.format(
                getString(R.string.varo_easy_link_txt_013).toUpperCase(),
                wifiName));

        ((Button) rootView.findViewById(R.id.veasy_link_prev))
                .setText(getString(R.string.global_back).toUpperCase());

        View backView = rootView.findViewById(R.id.veasy_link_prev);
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }

        rootView.findViewById(R.id.vtxt_title).setVisibility(View.GONE);
        // Next is hidden but keeps its space; this screen offers the OK and settings buttons
        // instead.
        View nextView = rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null) {
            nextView.setVisibility(View.INVISIBLE);
        }

        okButton.setOnClickListener(new AddDeviceClickListener(this));

        setWifiButton.setOnClickListener(new WifiNoticeSettingsListener(this));

        this.bindNavigationButtons(this.rootView);
        return rootView;
    }

    @Override
    public void onStepBack() {
        super.onStepBack();

        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
