/*
 * Shows the success screen after a device has joined the phone's Wi-Fi network. It fills in the
 * network name and asks the device for its status so a signal level can be drawn. The next button
 * leads either to alias setup or to a user-info fetch through AlexaManager. LoginCheckCallback
 * receives that answer and posts LoadFailedRunnable or LoginStatusRunnable through this fragment's
 * handler, and both end in showAlexaReadyInfo. Alias setup returns through onActivityResult, which
 * either finishes the activity or starts the same fetch. SignalStrengthListener writes the signal
 * reading straight into the package-private signalTip, signalIcon and weakSignalTip fields.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.WifiSource;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

public final class ConnectSuccessFragment extends EasyLinkBaseFragment {

    /**
     * Created when the fragment is constructed, so it is bound to that thread's Looper.
     * LoginCheckCallback posts its runnables here so the screen changes run on that thread rather
     * than on the thread that delivers the callback.
     */
    Handler handler = new Handler();
    private final String logTag = "EASYLINK-UI";
    private View rootView;
    TextView signalTip;
    ImageView signalIcon;
    TextView weakSignalTip;
    private Button nextButton;
    private TextView hintText;
    private FrameLayout successBox;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The default layout is always inflated first and is then replaced when the custom theme
        // is on. Every lookup below runs against whichever layout won, so both layouts must define
        // the ids used here.
        this.rootView = inflater.inflate(R.layout.frag_ble_conn_success, null);
        if (AppConfig.useCustomTheme) {
            this.rootView = inflater.inflate(R.layout.frag_ble_conn_success_zolo, null);
        }
        FrameLayout frameLayout = (FrameLayout) this.rootView.findViewById(R.id.vezlink_success_box);
        this.successBox = frameLayout;
        this.signalTip = (TextView) this.rootView.findViewById(R.id.wifi_strength_tip);
        this.weakSignalTip = (TextView) this.rootView.findViewById(R.id.wifi_strength_tip_wifiweak);
        this.weakSignalTip.setVisibility(View.INVISIBLE);
        this.signalIcon = (ImageView) this.rootView.findViewById(R.id.wifi_strength);
        this.nextButton = (Button) this.rootView.findViewById(R.id.btn_connect_success_next);
        this.hintText = (TextView) this.rootView.findViewById(R.id.vezlink_success_hinta);
        // If getConnectionInfo returns null, the SSID stays empty. getSSID itself may return null,
        // and the check below then skips the hint, so it keeps its layout text.
        final WifiInfo wifiInfo = ((WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        String ssidToDisplay = "";
        if (wifiInfo != null) {
            ssidToDisplay = wifiInfo.getSSID();
        }
        if (ssidToDisplay != null) {
            ssidToDisplay = WAApplication.stripQuotes(ssidToDisplay);
            if (this.hintText != null) {
                // The string resource is a format pattern that receives the SSID with its
                // surrounding quotes removed.
                this.hintText.setText(String.format(WAApplication.instance.getString(R.string.deviceaddflow_addsucess_002), ssidToDisplay));
            }
        }
        // A blank name, or a name still equal to the SSID, counts as unnamed. onStepNext repeats
        // this same test to decide whether alias setup is needed. The label chosen here is cleared
        // and the view hidden further down, so nextButton is the action the user sees.
        final DeviceItem selectedDevice = ((LinkDeviceAddActivity) getActivity()).getSelectedDevice();
        if (selectedDevice.name.trim().length() == 0 || selectedDevice.name.equals(selectedDevice.ssid)) {
            ((Button) this.rootView.findViewById(R.id.veasy_link_next)).setText(getString(R.string.global_continue));
        } else {
            ((Button) this.rootView.findViewById(R.id.veasy_link_next)).setText(getString(R.string.global_finish));
        }
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_addsucess_001));
        // Going back is hidden on this screen. onStepBack finishes the whole activity rather than
        // returning to an earlier step.
        View prevButton = this.rootView.findViewById(R.id.veasy_link_prev);
        if (prevButton != null) {
            prevButton.setVisibility(View.INVISIBLE);
        }
        this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        View nextView = this.rootView.findViewById(R.id.veasy_link_next);
        if (nextView != null) {
            nextView.setVisibility(View.INVISIBLE);
        }
        ((Button) this.rootView.findViewById(R.id.veasy_link_next)).setText("");

        // The status request reports back to SignalStrengthListener. Its onFailure does nothing,
        // so on failure signalTip keeps its unfilled template text.
        DeviceApi.getDeviceStatus(selectedDevice, new SignalStrengthListener(this));
        // Taps on the visible next button run the same onStepNext override that the base class's
        // step navigation uses.
        this.nextButton.setOnClickListener(new NextClickListener(this));
        if (AppConfig.useCustomTheme) {
            ImageView imageView = ((ImageView) this.rootView.findViewById(R.id.img_hint));
            WAApplication wAApplication = WAApplication.instance;
            Drawable drawable = DrawableLoader.loadDrawable("deviceaddflow_addsucess_006");
            if (!(drawable == null || imageView == null)) {
                imageView.setImageDrawable(drawable);
            }
            this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
            this.rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.bottomBarColor);
            // All three steps (wrap, tint, bounds) must happen before setBackground so the tinted
            // copy is the one shown. The bounds come from the unwrapped drawable's minimum size.
            drawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable wrappedDrawable = DrawableUtils.wrapDrawable(drawable);
            ColorStateList c = DrawableUtils.createColorStateList(ThemeColors.tintNormal, ThemeColors.tintPressed);
            if (c != null) {
                DrawableCompat.setTintList(wrappedDrawable, c);
            }
            if (!(wrappedDrawable == null || this.nextButton == null)) {
                wrappedDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.nextButton.setBackground(wrappedDrawable);
                this.nextButton.setTextColor(ThemeColors.buttonTextColor);
            }
        }
        // Runs last, after all views have been found and styled.
        this.bindNavigationButtons(this.rootView);
        return this.rootView;
    }

    @Override
    public void onStepNext() {
        super.onStepNext();
        // The name test uses the activity's selected device. The fetch in the else branch uses
        // WAApplication.instance.selectedDevice, which DevicePollThread or WifiSettingFragment may
        // have set to a different object. If the activity's device is null, nothing happens.
        final DeviceItem selectedDevice = ((LinkDeviceAddActivity) getActivity()).getSelectedDevice();
        if (selectedDevice != null) {
            if (selectedDevice.name
                    .trim()
                    .length() == 0 || selectedDevice.name
                    .equals(selectedDevice.ssid)) {
                // The source is passed through a static field, so it must be set before the
                // activity starts. Request code 1 is the one that onActivityResult checks.
                AliasSettingActivity.wifiSource = new WifiSource("upnp", selectedDevice);
                final Intent intent = new Intent(this.getActivity(), AliasSettingActivity.class);
                intent.putExtra("fromWPS", "fromWPS");
                this.startActivityForResult(intent, 1);
                return;
            } else {
                final DeviceItem deviceItem = WAApplication.instance.selectedDevice;
                if (deviceItem != null) {
                    Log.i("AMAZON_Alexa", "deviceItem.Name: " + deviceItem.name + "   " + deviceItem.devStatus.essid);
                    // An empty essid in the stored device status ends the flow at once. Otherwise
                    // the fetch result comes back through LoginCheckCallback. If the stored device
                    // is null, the tap does nothing.
                    if (!TextUtils2.StringUtils.isEmpty(WAApplication.instance.selectedDevice.devStatus.essid)) {
                        AlexaManager.fetchUserInfo(deviceItem, "ALEXA", new LoginCheckCallback(this, deviceItem));
                    } else {
                        getActivity().finish();
                    }
                }

            }
        }
    }

    @Override
    public void onActivityResult(final int req, final int resp, final Intent intent) {
        super.onActivityResult(req, resp, intent);
        // Only request 1 with result code 2 carries on. With the "Alexa" extra present it starts
        // the user-info fetch; without it the activity finishes. Any other pair, for example
        // result 0 (RESULT_CANCELED), also finishes the activity.
        if (req == 1 && resp == 2) {
            if (!intent.hasExtra("Alexa")) {
                getActivity().finish();
                return;
            }
            final DeviceItem selectedDevice = ((LinkDeviceAddActivity) getActivity()).getSelectedDevice();
            if (selectedDevice != null) {
                AlexaManager.fetchUserInfo(selectedDevice, "ALEXA", new LoginCheckCallback(this, selectedDevice));
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * The shared endpoint of both runnables. switchMode is true only for a "login" status and
     * false for "not login" or a failed fetch.
     */
    void showAlexaReadyInfo(final DeviceItem device, final boolean switchMode) {
        AlexaReadyInfoFragment alexaReadyInfoFragment = new AlexaReadyInfoFragment();
        AlexaDeviceState alexaDeviceState = new AlexaDeviceState();
        alexaDeviceState.device = device;
        // mode carries the container id of the add flow, vlink_add_frame, rather than a mode
        // constant.
        alexaDeviceState.mode = R.id.vlink_add_frame;
        alexaReadyInfoFragment.setDeviceInfo(alexaDeviceState);
        alexaReadyInfoFragment.setSwitchMode(switchMode);
        alexaReadyInfoFragment.setLinked(true);
        ((LinkDeviceAddActivity) getActivity()).showFragment(alexaReadyInfoFragment, false);
    }

    @Override
    public void onStepBack() {
        super.onStepBack();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onResume() {
        super.onResume();
    }
}
