/*
 * Shows the no-Wi-Fi notice in the device-add flow, with the phone's model in the message, and
 * hides the Wi-Fi settings button. onCreate registers a broadcast receiver on the host activity
 * for Wi-Fi state and connectivity changes, and onDestroy unregisters it. receiverRegistered
 * records whether that registration happened. Styling follows one of three paths: themed, compact
 * or default, and the themed and default paths tint the Wi-Fi icon from ThemeColors.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.AppConfig;
import config.ThemeColors;

public final class LinkNoWifiFragment extends EasyLinkBaseFragment
{

    private View rootView = null;
    private TextView noticeText;
    private TextView subtitleText;
    private ImageView wifiIcon;
    private Button wifiSettingButton;

    @Override
    public final void onCreate(final Bundle saved)
    {
        super.onCreate(saved);
        // The flag stops the receiver from being registered twice if onCreate runs again on the
        // same instance. The receiver is held in a field, so the same object is the one
        // unregistered later.
        if (!receiverRegistered)
        {
            IntentFilter statusFilter = new IntentFilter();
            // Covers network state, Wi-Fi enable or disable, and connectivity change broadcasts,
            // so the receiver hears when a connection appears or drops.
            statusFilter.addAction("android.net.wifi.STATE_CHANGE");
            statusFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            statusFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(wifiStateReceiver, statusFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated layout is reused across onCreateView calls; only the child views are looked
        // up again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.frag_link_no_wifi, null);
        wifiIcon = (ImageView) rootView.findViewById(R.id.iv_wifi_icon);
        noticeText = (TextView) rootView.findViewById(R.id.tv_device_notice);
        subtitleText = (TextView) rootView.findViewById(R.id.tv_txt2);
        wifiSettingButton = (Button) rootView.findViewById(R.id.btn_dev_wifi_setting);

        String model = Build.MODEL;
        // Build.MODEL fills the format placeholder in the notice string, so the message names this
        // device's model.
        String noticeString = String.format(getResources().getString(R.string.global_setup_wifi_001), model);
        ViewUtils.setText(noticeText, noticeString);
        wifiSettingButton.setVisibility(View.GONE);

        // Themed path: the background and both texts use the notice color, and the Wi-Fi icon is
        // tinted with iconTint. If the drawable cannot be made mutable, the icon keeps the image
        // the layout gave it.
        if(AppConfig.isThemeEnabled == true)
        {
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            noticeText.setTextColor(ThemeColors.noticeColor);
            subtitleText.setTextColor(ThemeColors.noticeColor);

            Drawable draw = WAApplication.instance.getResources().getDrawable(R.drawable.launchflow_wificonnecttips_001_an);

            int tintColor = ThemeColors.iconTint;
            Drawable wrappedDrawable = null;
            if(draw != null)
            {
                wrappedDrawable = DrawableUtils.toMutableDrawable(draw);
                if(wrappedDrawable != null)
                {
                    DrawableCompat.setTint(wrappedDrawable, tintColor);
                }
            }
            draw = wrappedDrawable;

            if(draw != null)
            {
                wifiIcon.setImageDrawable(draw);
            }
        } else if(AppConfig.isCompactMode)
        {
            // The compact path recolors only the background and the texts; the icon and the hidden
            // button keep their layout styling.
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            noticeText.setTextColor(ThemeColors.noticeColor);
            subtitleText.setTextColor(ThemeColors.noticeColor);
        } else {
            // Default path: the base theme is applied, then the text colors are set, then the icon
            // is tinted with the start button color and the hidden settings button gets a tinted
            // background.
            applyTheme(rootView);
            noticeText.setTextColor(ThemeColors.textColor);
            subtitleText.setTextColor(ThemeColors.textColor);

            {
                Drawable draw = WAApplication.instance.getResources().getDrawable(R.drawable.launchflow_wificonnecttips_001_an);

                int tintColor = ThemeColors.buttonTintStart;
                Drawable wrappedDrawable = null;
                if (draw != null) {
                    wrappedDrawable = DrawableUtils.toMutableDrawable(draw);
                    if (wrappedDrawable != null) {
                        DrawableCompat.setTint(wrappedDrawable, tintColor);
                    }
                }
                draw = wrappedDrawable;
                if(draw != null && wifiIcon != null)
                {
                    wifiIcon.setImageDrawable(draw);
                }
            }

            {
                Drawable drawable = DrawableUtils.toMutableDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
                ColorStateList stateList = DrawableUtils.createColorStateList(ThemeColors.buttonTintStart, ThemeColors.buttonTintEnd);
                DrawableCompat.setTintList(drawable, stateList);
                if(drawable != null && wifiSettingButton != null)
                {
                    wifiSettingButton.setBackground(drawable);
                    wifiSettingButton.setTextColor(ThemeColors.buttonTextColor);
                }
            }
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Unregisters only if onCreate registered, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (receiverRegistered)
            getActivity().unregisterReceiver(wifiStateReceiver);
    }

    /**
     * Takes no action and does not call the base implementation.
     */
    @Override
    public final void onStepBack() {

    }

    /**
     * Stays false until onCreate registers the receiver; onDestroy reads it.
     */
    private boolean receiverRegistered = false;

    BroadcastReceiver wifiStateReceiver = new NoWifiStateReceiver(this);
}
