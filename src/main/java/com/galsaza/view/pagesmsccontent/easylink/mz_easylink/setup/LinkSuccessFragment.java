/*
 * Final screen of the device-add flow after a successful link. onCreateView shows the joined
 * network name and asks the device for its status so a callback can fill in the signal strength.
 * onStepNext then routes the device onward. A device whose name is blank or still equals its ssid
 * goes to alias setting, with the return handled in onActivityResult. Otherwise it goes to Alexa
 * binding, whose callback and runnables post back through the shared handler, or the activity
 * simply finishes.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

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

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.WifiSource;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.AppConfig;
import config.FeatureConfig;
import config.ThemeColors;

/**
 * Its package-private fields are read and written by the listeners and callbacks in this package.
 */
public final class LinkSuccessFragment extends EasyLinkBaseFragment {

    View rootView;
    private Button nextButton;
    private TextView hintText;
    Button restartButton, accountButton;
    TextView strengthTip;
    TextView strengthWeakTip;
    FrameLayout successBox;
    ImageView strengthIcon;
    /**
     * The handler is bound to the looper of the thread that builds the fragment; callbacks post to
     * it so their UI work runs there.
     */
    Handler handler = new Handler();

    private View.OnClickListener clickListener = new LinkButtonsClickListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so a recreated view reuses the same hierarchy,
        // while every lookup below runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_link_success_new, null);
        }
        successBox = (FrameLayout) rootView.findViewById(R.id.vezlink_success_box);
        strengthTip = (TextView) rootView.findViewById(R.id.wifi_strength_tip);
        strengthWeakTip = (TextView) rootView.findViewById(R.id.wifi_strength_tip_wifiweak);
        strengthWeakTip.setVisibility(View.INVISIBLE);
        strengthIcon = (ImageView) rootView.findViewById(R.id.wifi_strength);
        nextButton = (Button) rootView.findViewById(R.id.btn_connect_success_next);
        hintText = (TextView) rootView.findViewById(R.id.vezlink_success_hinta);
        // ssid starts empty; with no connection info it stays empty, and the hint is still filled.
        String ssid = "";
        WifiInfo wifiInfo = ((WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (wifiInfo != null) {
            ssid = wifiInfo.getSSID();
        }
        if (ssid != null) {
            // WifiInfo.getSSID returns the name in double quotes when it is UTF-8 text; the
            // stripped name fills the format placeholder of the hint string.
            ssid = WAApplication.stripQuotes(ssid);

            if (hintText != null) {
                String strTip = WAApplication.instance.getString(R.string.deviceaddflow_addsucess_002);
                strTip = String.format(strTip, ssid);
                hintText.setText(strTip);
            }
        }

        String string = strengthTip.getText().toString();
        // "Loading" is the marker DeviceAddProgressCallback later swaps for the percentage, so the
        // two strings must stay in step.
        string = string.replace("%STRENGTH%", "Loading");
        strengthTip.setText(string);
        // The selection is read from the hosting activity, so the cast fails if this fragment is
        // shown inside any other activity.
        DeviceItem device = ((LinkDeviceAddActivity) getActivity()).getSelectedDevice();
        Button stepNextButton;
        // This is the same name test that onStepNext uses to send a device to alias setting, hence
        // Continue here; any other name reads Finish.
        if (device.name.trim().length() == 0 || device.name.equals(device.ssid)) {
            stepNextButton = (Button) rootView.findViewById(R.id.veasy_link_next);
            stepNextButton.setText(getString(R.string.global_continue));
        } else {
            stepNextButton = (Button) rootView.findViewById(R.id.veasy_link_next);
            stepNextButton.setText(getString(R.string.global_finish));
        }
        TextView textView = (TextView) rootView.findViewById(R.id.vtxt_title);
        textView.setText(getString(R.string.deviceaddflow_addsucess_001));
        View stepBack = rootView.findViewById(R.id.veasy_link_prev);
        if (stepBack != null) {
            stepBack.setVisibility(View.INVISIBLE);
        }
        View header = rootView.findViewById(R.id.vtxt_title);
        header.setVisibility(View.VISIBLE);
        // The footer next button is then hidden and its text cleared, so the label chosen above is
        // not shown; nextButton is the visible way forward.
        View next = rootView.findViewById(R.id.veasy_link_next);
        if (next != null) {
            next.setVisibility(View.INVISIBLE);
        }
        next = rootView.findViewById(R.id.veasy_link_next);
        ((Button) next).setText("");
        // The reply fills the strength tip, icon and weak warning through
        // DeviceAddProgressCallback; a failure leaves "Loading".
        DeviceApi.getDeviceStatus(device, new DeviceAddProgressCallback(this));
        if (restartButton != null && accountButton != null) {
            restartButton.setOnClickListener(clickListener);
            accountButton.setOnClickListener(clickListener);
        }
        // Tapping nextButton calls onStepNext directly.
        nextButton.setOnClickListener(new NextClickListener(this));

        // A custom theme colors the background, text, button tint and footer from ThemeColors; the
        // default branch calls applyTheme first and then sets text and button colors itself.
        if (AppConfig.isCustomTheme) {
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            hintText.setTextColor(ThemeColors.textColor);
            strengthWeakTip.setTextColor(ThemeColors.textColor);
            Drawable btnBg = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
            DrawableCompat.setTintList(btnBg, DrawableUtils.createColorStateList(ThemeColors.tintStart, ThemeColors.tintEnd));

            nextButton.setBackground(btnBg);

            rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.footerColor);
        } else {
            applyTheme(rootView);
            if (strengthWeakTip != null) {
                strengthWeakTip.setTextColor(ThemeColors.weakTextColor);
            }
            if (hintText != null) {
                hintText.setTextColor(ThemeColors.textColor);
            }

            Drawable btnBg = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
            ColorStateList stateList = DrawableUtils.createColorStateList(ThemeColors.buttonTintStart, ThemeColors.buttonTintEnd);
            if (stateList != null) {
                DrawableCompat.setTintList(btnBg, stateList);
            }
            if (btnBg != null && nextButton != null) {
                nextButton.setBackground(btnBg);
                nextButton.setTextColor(ThemeColors.buttonTextColor);
            }
        }

        bindNavigationButtons(rootView);

        return rootView;
    }

    // Opens the Alexa screen; loggedIn tells whether the device reported an Alexa login.
    static void showAlexaReadyInfo(LinkSuccessFragment fragment, DeviceItem device, boolean loggedIn) {
        AlexaReadyInfoFragment readyFragment = new AlexaReadyInfoFragment();
        AlexaDeviceState state = new AlexaDeviceState();
        state.device = device;
        // The container id vlink_add_frame is stored as the state's mode.
        state.mode = R.id.vlink_add_frame;
        readyFragment.setDeviceInfo(state);
        readyFragment.setSwitchMode(loggedIn);
        readyFragment.setLinked(true);
        ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(readyFragment, false);
    }

    /**
     * Shows a wait message. AlexaLoginCallback hides it on a result, and AlexaLoginFailedRunnable
     * hides it on an error.
     */
    private void bindAlexa(DeviceItem device) {
        WAApplication.instance.showMessageOnUi(getActivity(), true, getResources().getString(R.string.pleasewait));
        // The callback keeps the device, so the result runnable can hand the same device to the
        // Alexa screen.
        AlexaManager.fetchUserInfo(device, "ALEXA", new AlexaLoginCallback(this, device));
    }

    @Override
    public final void onStepBack() {
        super.onStepBack();
    }

    @Override
    public final void onStepNext() {
        super.onStepNext();
        DeviceItem device = ((LinkDeviceAddActivity) getActivity()).getSelectedDevice();
        if (device != null) {
            // Such a device first goes to AliasSettingActivity with request code 1, and what comes
            // back is handled in onActivityResult.
            if (device.name.trim().length() == 0 || device.name.equals(device.ssid)) {
                // The source reaches AliasSettingActivity through its static field, not through
                // the intent.
                AliasSettingActivity.wifiSource = new WifiSource("upnp", device);
                Intent intent = new Intent(getActivity(), AliasSettingActivity.class);
                intent.putExtra("fromWPS", "fromWPS");
                startActivityForResult(intent, 1);
            } else {
                // For a named device, the application-wide selectedDevice is used in place of the
                // activity's selection; if it is null, the tap does nothing.
                device = WAApplication.instance.selectedDevice;
                if (device != null) {
                    Log.i("AMAZON_Alexa", "deviceItem.Name: " + device.name + "   " + device.devStatus.alexaVersion);
                    // Alexa binding runs only when the device reports a non-empty alexaVersion and
                    // the feature flag is on; otherwise the flow ends by finishing the activity.
                    if (!StringUtils.isEmpty(WAApplication.instance.selectedDevice.devStatus.alexaVersion) && FeatureConfig.isAlexaEnabled) {
                        bindAlexa(device);
                    } else {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 continues; any other pair, including a cancelled alias
        // screen, finishes the activity.
        if (requestCode == 1 && resultCode == 2) {
            // The presence of an "Alexa" extra asks for binding, and its value is not read;
            // without it the flow ends here.
            if (data.hasExtra("Alexa")) {
                DeviceItem device = ((LinkDeviceAddActivity) getActivity()).getSelectedDevice();
                if (device != null) {
                    bindAlexa(device);
                }
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }
    }
}
