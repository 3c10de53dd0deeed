/*
 * Shows the device-selection step of the setup flow: it scans for nearby Wi-Fi networks that look
 * like devices, lists them and joins the one the user taps. Scanning is split across
 * startWifiScan, ScanStartRunnable and ScanResultReceiver, which fill scanResults and the adapter.
 * A tap goes through DeviceSelectListener to connectDevice, and ConnectHandler then polls until
 * the phone is on the device's network. Its package-private fields are the state those helper
 * classes read and write, so they must agree on when the receiver is registered and when
 * retryCount is reset.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.WifiConfigHelper;
import com.galsaza.view.dialog.SpinnerLoadingDialog;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import com.wiimusoftapsdklibrary.SsidFormatter;

import java.util.ArrayList;
import java.util.List;

import config.ThemeColors;

public final class DirectSelectDeviceFragment extends EasyLinkBaseFragment
{
    private View rootView = null;
    TextView statusText;
    ListView deviceList;
    DeviceListAdapter adapter;
    TextView cancelText;
    Button wifiSettingsButton;
    /**
     * Taken from the application rather than the activity, so it can be used before the fragment
     * is attached.
     */
    Resources resources = WAApplication.instance.getResources();
    SpinnerLoadingDialog loadingDialog = null;
    WifiManager wifiManager = null;
    ApConnector networkHelper;
    WifiConfigHelper wifiConfigHelper;
    IntentFilter scanFilter;
    /**
     * Counts SSID polls in ConnectHandler; DeviceSelectListener and message 3 set it back to 1.
     */
    int retryCount = 1;
    Handler handler = new ConnectHandler(this);
    /**
     * Replaced on every scan by ScanResultReceiver and shared with the adapter; positions from a
     * tap index into it.
     */
    List<ScanResult> scanResults = new ArrayList<>();
    boolean waitingForWifiSettings = false;
    /**
     * Keeps registering and unregistering of scanReceiver paired across ScanStartRunnable and
     * ScanResultReceiver.
     */
    boolean receiverRegistered = false;
    BroadcastReceiver scanReceiver = new ScanResultReceiver(this );
    /**
     * Decoded SSID of the network being joined, set by DeviceSelectListener before connectDevice
     * runs.
     */
    String connectingSsid = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept across calls, so a second onCreateView reuses it and only
        // looks up the child views again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.frag_direct_select_device, null);
        statusText = (TextView) rootView.findViewById(R.id.tv_label1);
        deviceList = (ListView) rootView.findViewById(R.id.vlist);
        cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
        wifiSettingsButton = (Button) rootView.findViewById(R.id.btn_dev_wifi_setting);
        wifiSettingsButton.setVisibility(View.GONE);

        ViewUtils.setText(cancelText, this.resources.getString(R.string.global_cancel_setup));
        // Header and footer stubs are added only when absent; otherwise a reused view would gain
        // one more of each per call.
        if (deviceList.getHeaderViewsCount() == 0)
            deviceList.addHeaderView(new ViewStub(getActivity()));
        if (deviceList.getFooterViewsCount() == 0)
            deviceList.addFooterView(new ViewStub(getActivity()));
        adapter = new DeviceListAdapter(getActivity());
        deviceList.setAdapter(adapter);
        // Shows a count of 0 until the first scan result arrives.
        showFoundCount(0);

        String title = this.resources.getString(R.string.Select_your_device).toUpperCase();
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(title);
        View nextView = rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null)
            nextView.setVisibility(View.VISIBLE);
        Drawable nextDrawable = DrawableUtils.createPressedStateDrawable(this.resources.getDrawable(R.drawable.setup_002_default), this.resources.getDrawable(R.drawable.setup_002_highlighted));
        nextDrawable.setBounds(0, 0, nextDrawable.getMinimumWidth(), nextDrawable.getMinimumHeight());
        Button nextButton = (Button) rootView.findViewById(R.id.veasy_link_next);
        if (nextButton != null)
            nextButton.setCompoundDrawables(null, null, nextDrawable, null);
        View prevView = rootView.findViewById(R.id.veasy_link_prev);
        if (prevView != null)
            prevView.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setTextColor(ThemeColors.titleTextColor);
        super.bindNavigationButtons(rootView);

        loadingDialog = new SpinnerLoadingDialog(getActivity());
        loadingDialog.setMessage(this.resources.getString(R.string.Checking_WiFi_status), ThemeColors.messageColor);
        networkHelper = new ApConnector(getActivity());
        wifiConfigHelper = new WifiConfigHelper(WAApplication.instance);

        scanFilter = new IntentFilter();
        scanFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // From Android 6, scan results need location permission. Only the coarse grant is checked
        // here, and when it is missing the scan waits for onRequestPermissionsResult with request
        // code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(),
                    new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
            }
            else
            {
                startWifiScan();
            }
        }
        else {
            startWifiScan();
        }

        cancelText.setOnClickListener(new CancelClickListener(this));
        wifiSettingsButton.setOnClickListener(new WifiSettingsClickListener(this));

        // List taps reach DeviceSelectListener through the adapter's item select listener.
        adapter.setItemSelectListener(new DeviceSelectListener(this));

        statusText.setTextColor(ThemeColors.statusTextColor);
        cancelText.setTextColor(ThemeColors.cancelTextColor);
        Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
        Drawable newDrawable = DrawableUtils.wrap(drawable);
        // The button background is tinted with the theme's normal and pressed colors when a color
        // list can be built.
        ColorStateList colorStateList = DrawableUtils.createColorStateList(ThemeColors.normalColor, ThemeColors.pressedColor);
        if (colorStateList != null) {
            DrawableCompat.setTintList(newDrawable, colorStateList);
        }
        if (drawable != null && wifiSettingsButton != null) {
            wifiSettingsButton.setBackground(newDrawable);
            wifiSettingsButton.setTextColor(ThemeColors.buttonTextColor);
        }

        Drawable colorDrawable = new ColorDrawable(ThemeColors.backgroundColor);
        View bottomBar = rootView.findViewById(R.id.easy_link_step_btm);
        if (bottomBar != null)
            bottomBar.setBackgroundDrawable(colorDrawable);
        return rootView;
    }

    /**
     * Shows the wait message now and starts the scan 3 seconds later through ScanStartRunnable.
     * That runnable hides the message itself if Wi-Fi is off; otherwise ScanResultReceiver hides
     * it when results arrive.
     */
    final void startWifiScan()
    {
        WAApplication.instance.showMessageOnUi(getActivity(), true, resources.getString(R.string.pleasewait));
        handler.postDelayed(new ScanStartRunnable(this), 3000);
    }

    /**
     * Formats the found count into the status text; does nothing before onCreateView has set
     * statusText.
     */
    void showFoundCount(int count)
    {
        if (statusText != null)
        {
            String str = String.format(resources.getString(R.string.We_have_the_found_following), count);
            ViewUtils.setText(statusText, String.format(resources.getString(R.string.We_have_the_found_following), count));
        }
    }

    /**
     * Points the phone's Wi-Fi at connectingSsid with the given password, an empty string for open
     * networks, then starts ConnectHandler's polling. The security type comes from the static
     * selected scan result, so DeviceSelectListener must have stored it first.
     */
    void connectDevice(String password)
    {
        if (wifiConfigHelper == null)
            wifiConfigHelper = new WifiConfigHelper(WAApplication.instance);

        if (loadingDialog == null)
            loadingDialog = new SpinnerLoadingDialog(getActivity());
        if (!loadingDialog.isShowing())
            loadingDialog.show();

        int lenkDeviceSecurityType = SsidFormatter.getSecurityType(LinkDeviceAddActivity.scanResult);
        Log.i("MUZO-UI", " connectingDev " + connectingSsid + " security = " + lenkDeviceSecurityType);
        // A saved configuration for the SSID is filled in again with the new password and security
        // type; otherwise a new one is built from the formatted SSID. Both are then added and
        // enabled through WifiConfigHelper.
        WifiConfiguration configuredNetwork = wifiConfigHelper.findConfiguredNetwork(connectingSsid);

        if (configuredNetwork == null)
        {
            Log.i("MUZO-UI", "connectingDev 11");
            String ssid = SsidFormatter.formatSsid(connectingSsid);
            WifiConfiguration wifiConfiguration = wifiConfigHelper.createConfiguration(ssid, password, lenkDeviceSecurityType);
            wifiConfigHelper.addAndEnableNetwork(wifiConfiguration);
            Log.i("MUZO-UI", "connectingDev 12 networkid " + wifiConfiguration.networkId);
        }
        else
        {
            Log.i("MUZO-UI", "connectingDev 21" + " networkid " + configuredNetwork.networkId);
            String ssid = SsidFormatter.formatSsid(configuredNetwork.SSID);
            WifiConfiguration wifiConfiguration = wifiConfigHelper.fillConfiguration(configuredNetwork, ssid, password, lenkDeviceSecurityType);
            wifiConfigHelper.addAndEnableNetwork(wifiConfiguration);
            Log.i("MUZO-UI", "connectingDev 22" + " networkid " + wifiConfiguration.networkId);
        }
        // Starts ConnectHandler's once-a-second SSID poll.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2 :
                // Only the first grant result, the fine location request, is checked; if it was
                // denied, no scan starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startWifiScan();
                }
                break;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if (!waitingForWifiSettings) {}
    }

    @Override
    public final void onStepBack()
    {
        super.onStepBack();
        // Going back uses the same exit path as the cancel link.
        exitOrSearch();
    }

    @Override
    public final void onStepNext()
    {
        super.onStepNext();
        // Next also triggers a fresh scan.
        startWifiScan();
    }
}
