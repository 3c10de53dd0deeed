/*
 * Shows a ready-info screen for one device, with a title, a subtitle, a primary and a secondary
 * button, and the device name. onCreate makes the bottom play footer visible, and onCreateView
 * inflates the layout once and then runs setupViews, setupListeners and applyTheme in that order.
 * setDeviceInfo and setSwitchMode take effect on the next setupViews, which picks between the
 * normal sign-in texts and the switch texts. Every click goes through AlexaReadyInfoClickListener
 * into onButtonClick, which reads deviceInfo, linked and the host activity type to fetch the
 * profile, finish, switch tabs or open settings.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import config.AppConfig;
import config.ThemeColors;

public final class AlexaReadyInfoFragment extends AlexaHeaderFragment {
    private TextView deviceNameView = null;
    private ImageView imageView;
    private View rootView = null;
    Resources resources = null;
    Button nextButton = null;
    AlexaDeviceState deviceInfo = null;
    Button prevButton = null;
    /**
     * Read only when the next button is clicked: true finishes a LinkDeviceAddActivity host, and
     * false returns a MusicContentPagersActivity host to tab 0.
     */
    boolean linked = false;
    /**
     * Must be set before setupViews; it chooses the switch hint and the switch and skip labels
     * over the sign-in texts.
     */
    private boolean switchMode = false;
    private TextView subtitleView;
    private TextView titleView;
    View.OnClickListener clickListener = new AlexaReadyInfoClickListener(this);
    Button settingButton;

    public AlexaReadyInfoFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The footer is shown as soon as this fragment is created; onButtonClick hides it again
        // before finishing a LinkDeviceAddActivity host.
        BottomPlayFragment.setFooterVisible(true);
    }

    public final void setDeviceInfo(AlexaDeviceState deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final void setSwitchMode(boolean switchMode) {
        this.switchMode = switchMode;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once and reused, while setupViews, setupListeners and applyTheme
        // run again on every call.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_amazon_alexa_readyinfo, null);
        }
        setupViews();
        setupListeners();
        applyTheme();
        return this.rootView;
    }

    @Override
    public final void applyTheme() {
        this.titleView.setTextColor(ThemeColors.textPrimary);
        // This first tinted alexa_button1 drawable goes to prevButton; the variable is reused
        // below for nextButton's alexa_button2.
        Drawable nextButtonBackground = DrawableUtils.mutateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1));
        DrawableCompat.setTintList(nextButtonBackground, DrawableUtils.createColorStateList(ThemeColors.tintNormal, ThemeColors.tintPressed));
        this.prevButton.setBackground(nextButtonBackground);
        nextButtonBackground = DrawableUtils.mutateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button2));
        DrawableCompat.setTintList(nextButtonBackground, DrawableUtils.createColorStateList(ThemeColors.tintNormal, ThemeColors.tintPressed));
        // The next button is themed only when both it and its drawable exist.
        if (!(this.nextButton == null || nextButtonBackground == null)) {
            this.nextButton.setBackground(nextButtonBackground);
            this.nextButton.setTextColor(ThemeColors.tintNormal);
        }
        // On a compact layout the method returns here, so the large-layout sizing below never
        // applies.
        if (AppConfig.isCompactLayout) {
            this.rootView.setBackgroundColor(ThemeColors.panelBackground);
            this.titleView.setTextColor(ThemeColors.textAccent);
            return;
        }
        if (AppConfig.isLargeLayout) {
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            if (this.subtitleView != null) {
                this.subtitleView.setTextColor(ThemeColors.subtitleColor);
                this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            }
            this.prevButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            this.nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            this.deviceNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
            this.prevButton.setTextColor(ThemeColors.buttonTextColor);
            // This replaces the tintNormal text color set above.
            this.nextButton.setTextColor(ThemeColors.textSecondary);
        }
    }

    @Override
    public final void setupViews() {
        this.resources = WAApplication.instance.getResources();
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtxt1);
        this.subtitleView = (TextView) this.rootView.findViewById(R.id.vtxt2);
        this.imageView = (ImageView) this.rootView.findViewById(R.id.vimg1);
        this.prevButton = (Button) this.rootView.findViewById(R.id.vbtn_prev);
        this.nextButton = (Button) this.rootView.findViewById(R.id.vbtn_next);
        this.deviceNameView = (TextView) this.rootView.findViewById(R.id.device_name);
        this.settingButton = (Button) this.rootView.findViewById(R.id.alexa_setting);
        // The name falls back to device.ssid when empty; when deviceInfo or its device is null,
        // the label is left as it is.
        if (!(this.deviceInfo == null || this.deviceInfo.device == null)) {
            String devName = this.deviceInfo.device.name;
            if (StringUtils.isEmpty(devName)) {
                devName = this.deviceInfo.device.ssid;
            }
            if (this.deviceNameView != null) {
                ViewUtils.setText(this.deviceNameView, devName);
            }
        }
        // The settings button is hidden on this screen. setupListeners still attaches a listener,
        // but a GONE view receives no clicks.
        if (this.settingButton != null) {
            this.settingButton.setVisibility(View.GONE);
        }
        LinearLayout devLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_devname);
        if (devLayout != null) {
            // The cast to RelativeLayout.LayoutParams requires ll_devname to sit inside a
            // RelativeLayout; CENTER_IN_PARENT centers the name row.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) devLayout.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            devLayout.setLayoutParams(lp);
        }
        // In switch mode the subtitle is cleared and the buttons read switch and skip; otherwise
        // they read sign-in and cancel.
        if (this.switchMode) {
            ViewUtils.setText(this.titleView, R.string.alexa_switch_hint);
            ViewUtils.setText(this.subtitleView, "");
            ViewUtils.setText(this.prevButton, R.string.alexa_switch_btn);
            ViewUtils.setText(this.nextButton, R.string.skip);
        } else {
            ViewUtils.setText(this.titleView, R.string.Your_device_includes_access_to_Alexa);
            ViewUtils.setText(this.subtitleView, R.string.Alexa_allows_you_to_use_your_voice_to_play_music_and_get_news);
            ViewUtils.setText(this.prevButton, R.string.Sign_in_with_Amazon);
            ViewUtils.setText(this.nextButton, R.string.alexa_cancel);
        }
        style(this.rootView);
    }

    @Override
    public final void setupListeners() {
        this.prevButton.setOnClickListener(this.clickListener);
        this.nextButton.setOnClickListener(this.clickListener);
        if (this.settingButton != null) {
            this.settingButton.setOnClickListener(this.clickListener);
        }
    }

    public final boolean isLinked() {
        return this.linked;
    }

    public final void setLinked(boolean linked) {
        this.linked = linked;
    }

    static void onButtonClick(AlexaReadyInfoFragment fragment, View v) {
        if (v == fragment.prevButton) {
            // Logs the device's netstat value under the AMAZON_ALEXA tag before the profile
            // request.
            Log.i("AMAZON_ALEXA", "设备连网状态:" + fragment.deviceInfo.device.devStatus.netstat);
            // Requests the profile for this device from AlexaManager, and DeviceInfoListener
            // receives the outcome together with this fragment.
            AlexaManager.getAlexaProfile(fragment.deviceInfo.device, new DeviceInfoListener(fragment));
        } else if (v == fragment.nextButton) {
            // When linked, only a LinkDeviceAddActivity host is finished, after the footer is
            // hidden; a linked fragment in any other host does nothing. When not linked, a
            // MusicContentPagersActivity host goes to tab 0.
            if (fragment.linked) {
                if (fragment.getActivity() != null && (fragment.getActivity() instanceof LinkDeviceAddActivity)) {
                    BottomPlayFragment.setFooterVisible(false);
                    fragment.getActivity().finish();
                }
            } else if (fragment.getActivity() instanceof MusicContentPagersActivity) {
                ((MusicContentPagersActivity) fragment.getActivity()).selectTab(0);
            }
        } else if (v == fragment.settingButton) {
            // The settings screen receives the device's ip as the "ip" extra.
            fragment.startActivity(new Intent(fragment.getActivity(), AlexaSettingsActivity.class).putExtra("ip", fragment.deviceInfo.device.ip));
        }
    }
}
