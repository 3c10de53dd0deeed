/*
 * Shows the step where the device joins the router, and drives that join. Creating the view sends
 * the chosen access point and password to the selected device through WlanConnector.connectApEx.
 * On success, ConnectApCallback schedules StartTimerRunnable, whose ApPollTask moves the phone
 * onto the same network and reports success through SetupSuccessRunnable. After 45 s it falls back
 * to WifiConfigRunnable, ShowResultRunnable and ConnectDoneRunnable. On failure,
 * SetupFailedRunnable shows the failure step. Those helpers share this fragment's package-private
 * activity, pollTimer, uiHandler and wifiScanner.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.WlanConnector;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiConnectCallback;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import com.ixbenix.util.DebugLog;

import java.util.Timer;

public final class NetworkConfigFragment extends EasyLinkBaseFragment {

    private View rootView = null;
    /**
     * Cached before the connect request is sent, so callbacks arriving later can use it to reach
     * the UI thread.
     */
    Activity activity;
    /**
     * Null until StartTimerRunnable creates it; ApPollTask, SetupSuccessRunnable, the cancel
     * listener and onDestroy cancel it.
     */
    Timer pollTimer;
    private TextView cancelText;
    private TextView cancelAllText;
    private TextView connectTipText;
    /**
     * Bound to the main looper, so runnables posted from the Timer thread run on the UI thread.
     */
    Handler uiHandler = new UiHandler(this, Looper.getMainLooper());
    Runnable pollRunnable = new IdleRunnable(this);
    /**
     * Recreated on each onCreateView; the poll looks up scan results with it, and
     * ConnectDoneRunnable connects through it.
     */
    ApConnector wifiScanner;
    private WifiPasswordStore wifiHelper;
    /**
     * Attached to wifiScanner by ConnectDoneRunnable before it connects the device.
     */
    WifiConnectCallback wifiListener = new DirectLinkListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // The layout is picked by AppConfig.isZolo only on the first inflation.
            rootView = AppConfig.isZolo ? inflater.inflate(R.layout.frag_link_network_config_zolo, null) : inflater.inflate(R.layout.frag_link_network_config, null);
        }

        activity = getActivity();
        connectTipText = rootView.findViewById(R.id.connect_tip);
        cancelText = rootView.findViewById(R.id.cancel);
        wifiScanner = new ApConnector(getActivity());

        // The Zolo layout has an extra cancel-all button
        if(AppConfig.isZolo) {
            cancelAllText = rootView.findViewById(R.id.cancel_all);
        }
        String connectTipsString = getString(R.string.newui170516_networkconfig_txt01);
        // The stored SSID is hex-encoded and is decoded here for display.
        String ssid = HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid);
        // replace() swaps every occurrence: first "spk" for the password, then "ap" for the SSID
        // in the resulting text.
        connectTipsString = connectTipsString.replace("spk", ((LinkDeviceAddActivity) getActivity()).wifiPassword).replace("ap", ssid);
        connectTipText.setText(connectTipsString);
        cancelText.setOnClickListener(new NetworkConfigCancelListener(this));
        if(cancelAllText != null) {
            // cancelAllText is looked up only for Zolo, so otherwise it stays null and gets no
            // listener.
            cancelAllText.setOnClickListener(new CancelAllClickListener(this));
        }
        wifiHelper = new WifiPasswordStore(getActivity());

        // LinkDeviceAddActivity.currentDevice and WAApplication.instance.selectedDevice must be set
        // before this view is created. The connect request is sent again each time the view is
        // created.
        ApScanItem apScanItem = LinkDeviceAddActivity.currentDevice;
        String password = ((LinkDeviceAddActivity) getActivity()).wifiPassword;
        DebugLog.logDeasylink("通知设备连接路由器");
        // The request goes to the selected device's IP. The password is handed to
        // ConnectApCallback as its third argument and later becomes the poll's password.
        WlanConnector.connectApEx(WAApplication.instance.selectedDevice.ip,
                apScanItem,
                password,
                new ConnectApCallback(this, apScanItem, password));

        // Both branches tint the cancel button background with a tintNormal/tintPressed state
        // list, applied only when createStateList returns non-null.
        if (AppConfig.isDarkTheme) {

            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            connectTipText.setTextColor(ThemeColors.titleColor);

            TextView retry = rootView.findViewById(R.id.cancel);
            Drawable bg = (WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2));
            Drawable compatDrawable = DrawableUtils.mutateDrawable(bg);
            ColorStateList cslist = DrawableUtils.createStateList(ThemeColors.tintNormal, ThemeColors.tintPressed);
            if (cslist != null) {
                DrawableCompat.setTintList(compatDrawable,cslist);
            }
            if (bg != null && retry != null) {
                retry.setBackground(compatDrawable);
                retry.setTextColor(ThemeColors.textColor);

            }
            rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.bottomBarColor);

        } else {
            applyTheme(rootView);
            if (connectTipText != null) {
                connectTipText.setTextColor(ThemeColors.textColor);
            }
            TextView retry = rootView.findViewById(R.id.cancel);
            Drawable bg = (WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2));
            Drawable compatDrawable = DrawableUtils.mutateDrawable(bg);
            ColorStateList cslist = DrawableUtils.createStateList(ThemeColors.tintNormal, ThemeColors.tintPressed);
            if (cslist != null) {
                DrawableCompat.setTintList(compatDrawable, cslist);
            }
            if (compatDrawable != null && retry != null) {
                retry.setBackground(compatDrawable);
                retry.setTextColor(ThemeColors.accentColor);
            }
            // Runs after the accent color is set above, so Zolo's text color replaces it.
            if(AppConfig.isZolo && retry != null){
                retry.setTextColor(ThemeColors.zoloTextColor);
            }
        }

        View nextButton = rootView.findViewById(R.id.veasy_link_next);
        if (nextButton != null) {
            nextButton.setVisibility(View.INVISIBLE);
        }
        // Only the Zolo layout shows back and binds the step buttons here; otherwise back is
        // hidden.
        if (AppConfig.isZolo) {
            View backButton = rootView.findViewById(R.id.veasy_link_prev);
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
            }
            bindNavigationButtons(rootView);
        }else {
            View backButton = rootView.findViewById(R.id.veasy_link_prev);
            if (backButton != null) {
                backButton.setVisibility(View.INVISIBLE);
            }
        }
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(activity.getString(R.string.newui170516_networkconfig_title));
        return rootView;
    }

    @Override
    public final void onStepBack() {
        // Goes back two steps, the same as the cancel button.
        super.onStepBack();
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops ApPollTask ticks once the fragment is gone. Clearing the handler drops every
        // queued runnable, including a pending StartTimerRunnable that would start a new timer.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removes the idle poll runnable when the page resumes. Other queued steps are cleared at
        // destroy.
        uiHandler.removeCallbacks(pollRunnable);
    }

}
