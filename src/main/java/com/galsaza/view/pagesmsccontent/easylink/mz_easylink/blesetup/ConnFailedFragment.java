/*
 * Shows the screen reached after BLE setup fails, offering retry, network settings, help and
 * cancel actions through the listener classes. SetupResultHandler creates it and calls
 * setFailureMessage before showing it, so the message is in place when onCreateView builds the
 * view. In zoloMode the view comes from an alternate layout and is recolored from ThemeColors. Its
 * tip then names the phone's current Wi-Fi network instead of showing the failure message.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

public final class ConnFailedFragment extends EasyLinkBaseFragment {
    private View rootView = null;
    private TextView failedText = null;
    private TextView connectButton = null;
    private TextView retryButton = null;
    private TextView cancelButton = null;
    private TextView helpView = null;
    private ImageView failedImage = null;
    /**
     * Text for the tip1 view; null keeps the default text, which is formatted with the app title.
     */
    private String failureMessage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ble_conn_failed, null);
        // In zoloMode the first inflation is discarded, so every lookup below reads from the
        // alternate layout.
        if (AppConfig.zoloMode) {
            rootView = inflater.inflate(R.layout.frag_ble_conn_failed_zolo, null);
        }
        failedText = (TextView) rootView.findViewById(R.id.txt_dev_add_failed);
        connectButton = (TextView) rootView.findViewById(R.id.vtxt_connect);
        retryButton = (TextView) rootView.findViewById(R.id.vtxt_retry);
        cancelButton = (TextView) rootView.findViewById(R.id.cancel_all);
        helpView = (TextView) rootView.findViewById(R.id.help);
        failedImage = (ImageView) rootView.findViewById(R.id.img_failed);

        ((Button) rootView.findViewById(R.id.veasy_link_prev)).setText(getString(R.string.global_retry));
        ((Button) rootView.findViewById(R.id.veasy_link_next)).setText(getString(R.string.global_next));
        ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.deviceaddflow_addfail_001));

        TextView tip1Txt = ((TextView) rootView.findViewById(R.id.tip1));
        tip1Txt.setText(String.format(WAApplication.instance.getString(R.string.deviceaddflow_addfail_follow), WAApplication.instance.getString(R.string.app_title)));
        // This replaces the default tip only when setFailureMessage ran before the view was built.
        // In zoloMode the tip is overwritten again further down.
        if (failureMessage != null) {
            tip1Txt.setText(failureMessage);
        }

        rootView.findViewById(R.id.veasy_link_prev).setVisibility(View.GONE);
        rootView.findViewById(R.id.veasy_link_next).setVisibility(View.GONE);
        rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);

        connectButton.setOnClickListener(new SettingsClickListener(this));
        retryButton.setOnClickListener(new RetryClickListener(this));
        // Help and cancel may be absent from a layout, so their listeners are attached only when
        // the view exists.
        if (helpView != null) {
            helpView.setOnClickListener(new HelpClickListener(this));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new CloseClickListener(this));
        }

        // helpView and cancelButton are used here without null checks, so the zoloMode layout has
        // to contain both.
        if (AppConfig.zoloMode) {

            helpView.setTextColor(ThemeColors.failureTextColor);
            cancelButton.setTextColor(ThemeColors.failureTextColor);

            Drawable sel0 = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable sdw = DrawableUtils.wrapDrawable(sel0);
            // The tint list maps the normal and pressed states to the two theme colors. Without a
            // list, the wrapped background is used untinted.
            ColorStateList scl = DrawableUtils.createTintList(ThemeColors.buttonColorNormal, ThemeColors.buttonColorPressed);
            if (scl != null) {
                DrawableCompat.setTintList(sdw, scl);
            }
            // The background and text color are applied only when the resource loaded and the
            // connect view exists.
            if (sel0 != null && connectButton != null) {
                connectButton.setBackground(sdw);
                connectButton.setTextColor(ThemeColors.buttonTextColor);
            }

            Drawable icon_failed = getResources().getDrawable(R.drawable.deviceaddflow_addfail_001_an_2);
            int iconTintMode = ThemeColors.iconTint;
            // icon_failed ends up null whenever loading or wrapping fails, and then the image view
            // keeps what its layout gives it.
            if (icon_failed != null) {
                Drawable wrappedDrawable = DrawableUtils.wrapDrawable(icon_failed);
                if (wrappedDrawable != null) {
                    icon_failed = wrappedDrawable;
                    DrawableCompat.setTint(icon_failed, iconTintMode);
                } else {
                    icon_failed = null;
                }
            } else {
                icon_failed = null;
            }
            if (icon_failed != null && failedImage != null) {
                failedImage.setImageDrawable(icon_failed);
            }

            TextView conn_failed_add_tip = ((TextView) rootView.findViewById(R.id.tip1));
            // WifiInfo.getSSID() reports a UTF-8 network name wrapped in double quotes. The name
            // therefore goes through WAApplication.stripQuotes before it is inserted into the tip
            // string.
            WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ssid = WAApplication.stripQuotes(wifiInfo.getSSID());
            String connectPhoneToNetworkTip = String.format(getString(R.string.newui170516_networkfailed_txt01), ssid);
            // This overwrites both the default tip and any failureMessage set earlier.
            conn_failed_add_tip.setText(connectPhoneToNetworkTip);
            ((TextView) rootView.findViewById(R.id.vtxt_title)).setText(getString(R.string.connection_failed).toUpperCase());


            // These views were set to GONE above. In zoloMode they become INVISIBLE instead, so
            // they keep their place in the layout.
            if (rootView.findViewById(R.id.veasy_link_next) != null) {
                rootView.findViewById(R.id.veasy_link_next).setVisibility(View.INVISIBLE);
            }
            if (rootView.findViewById(R.id.veasy_link_prev) != null) {
                rootView.findViewById(R.id.veasy_link_prev).setVisibility(View.INVISIBLE);
            }
            rootView.setBackgroundColor(ThemeColors.failureBackground);
            rootView.findViewById(R.id.easy_link_step_btm).setBackgroundColor(ThemeColors.failureBottomBackground);
        }
        bindNavigationButtons(rootView);

        return rootView;
    }


    /**
     * Must be called before onCreateView runs, because the message is read only while the view is
     * built. Passing null restores the default tip.
     */
    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }


    /**
     * Leaving this screen closes the hosting activity after the base step-back logic, rather than
     * returning to an earlier step. The close is skipped when the fragment is detached.
     */
    @Override
    public void onStepBack() {
        super.onStepBack();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onStepNext() {
        super.onStepNext();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
