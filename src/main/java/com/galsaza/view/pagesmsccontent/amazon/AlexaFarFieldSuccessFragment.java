/*
 * A device page shown after an Alexa login for a far-field device. It lists sample phrases, shows
 * the device name, and offers an action button and an optional settings button. onCreateView
 * inflates the page once, then always runs setupViews, setupListeners and applyTheme in that
 * order. Each step relies on the fields the previous one filled. The click listeners read
 * deviceInfo and the loggedIn flag back at tap time to choose the next page or open settings.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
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
import com.galsaza.view.alarm.TextUtils2;
import config.AppConfig;
import config.ThemeColors;

/**
 * Every view field is filled by findViewById in setupViews. Most are null-checked before use in
 * applyTheme, but the custom and light theme branches use several of them directly.
 */
public final class AlexaFarFieldSuccessFragment extends AlexaHeaderFragment {
    private TextView weatherText;
    private TextView flashBriefingText;
    private TextView restaurantText;
    private TextView timerText;
    private TextView hintText;
    private TextView detailText;
    private Button alexaSettingButton;
    /**
     * Kept after the first inflation, so a later onCreateView reuses the same view tree and runs
     * setup on it again.
     */
    private View pageView = null;
    private Resources resources = null;
    private Button actionButton = null;
    private TextView deviceNameText = null;
    /**
     * Set from outside before the view is created. It supplies the displayed name, the mode used
     * for navigation and the device ip passed to the settings screen.
     */
    AlexaDeviceState deviceInfo = null;
    /**
     * Read back through isLoggedIn by LoginSuccessDeviceAddClickListener, which also passes it to
     * the next fragment as its standalone flag.
     */
    private boolean loggedIn = false;

    public AlexaFarFieldSuccessFragment() {
    }

    /**
     * Runs after setupViews, which sets resources, pageView and the button fields this method
     * uses.
     */
    @Override
    public final void applyTheme() {
        // The action button's background takes a tint list built from the theme's normal and
        // pressed colors.
        Drawable  drawable = DrawableUtils.mutateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1));
        DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.normalColor, ThemeColors.pressedColor));
        actionButton.setBackground(drawable);
        if (hintText != null) {
            hintText.setTextColor(ThemeColors.textColor);
        }
        // The phrase bubbles use the accent color, except in the light theme, where a fixed color
        // resource replaces it. The value is computed once and reused for both the weather and
        // restaurant drawables.
        int accentColor = ThemeColors.accentColor;
        if (AppConfig.isLightTheme) {
            accentColor = resources.getColor(R.color.enterzip_tranwhiteline);
        }
        if (weatherText != null) {
            ViewUtils.setText(weatherText, resources.getString(R.string.alexa_whats_the_weather));
            Drawable weatherDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_alexa_a_004);
            Drawable weatherTint = null;
            // Each step is null-checked, so a missing drawable or a null result from
            // mutateDrawable leaves the view's existing background in place.
            if (weatherDrawable != null) {
                weatherTint = DrawableUtils.mutateDrawable(weatherDrawable);
                if (weatherTint != null) {
                    DrawableCompat.setTint(weatherTint, accentColor);
                }
            }
            if (weatherTint != null) {
                weatherText.setBackground(weatherTint);
            }
        }
        if (flashBriefingText != null) {
            ViewUtils.setText(flashBriefingText, resources.getString(R.string.alexa_play_my_flash_briefing));
        }
        if (restaurantText != null) {
            ViewUtils.setText(restaurantText, resources.getString(R.string.alexa_what_are_some_toprated_indian_restaurants));
            Drawable restaurantDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_amazon_alexa_002);
            Drawable restaurantTint = null;
            if (restaurantDrawable != null) {
                restaurantTint = DrawableUtils.mutateDrawable(restaurantDrawable);
                if (restaurantTint != null) {
                    DrawableCompat.setTint(restaurantTint, accentColor);
                }
            }
            if (restaurantTint != null) {
                restaurantText.setBackground(restaurantTint);
            }
        }
        if (timerText != null) {
            ViewUtils.setText(timerText, resources.getString(R.string.alexa_set_a_timer_for_20_mins));
        }
        // This is an else-if chain, so when both flags are set only the custom-theme branch runs.
        if (AppConfig.isCustomTheme) {
            ((ImageView) pageView.findViewById(R.id.dot)).setBackgroundColor(ThemeColors.accentColor);
            deviceNameText.setTextColor(ThemeColors.accentColor);
            if (alexaSettingButton != null) {
                Drawable settingDrawable = DrawableUtils.mutateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_dev_setting));
                DrawableCompat.setTintList(settingDrawable, DrawableUtils.createColorStateList(ThemeColors.accentColor, ThemeColors.pressedColor));
                alexaSettingButton.setBackground(settingDrawable);
            }
            // hintText already got textColor above; the custom theme overwrites that with the
            // accent color.
            hintText.setTextColor(ThemeColors.accentColor);
            pageView.setBackgroundColor(ThemeColors.darkBackgroundColor);
        } else if (AppConfig.isLightTheme) {
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to keep the
            // value from being scaled a second time.
            deviceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            actionButton.setTextColor(ThemeColors.buttonTextColor);
            pageView.setBackgroundColor(ThemeColors.lightBackgroundColor);
            hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            detailText.setTextColor(ThemeColors.detailTextColor);
            detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            // weatherText already got its tinted background above; the light theme only changes
            // its text color and size here.
            weatherText.setTextColor(ThemeColors.subTextColor);
            weatherText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            // Only in the light theme do the flash-briefing and timer bubbles get a background
            // from applyTheme, tinted with the same fixed color resource. In the other themes they
            // keep what the layout gives them.
            Drawable briefingDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_alexa_a_003);
            int briefingColor = resources.getColor(R.color.enterzip_tranwhiteline);
            Drawable briefingTint = null;
            if (briefingDrawable != null) {
                briefingTint = DrawableUtils.mutateDrawable(briefingDrawable);
                if (briefingTint != null) {
                    DrawableCompat.setTint(briefingTint, briefingColor);
                }
            }
            if (briefingTint != null) {
                flashBriefingText.setBackground(briefingTint);
            }
            flashBriefingText.setTextColor(ThemeColors.textColor);
            flashBriefingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            restaurantText.setTextColor(ThemeColors.subTextColor);
            restaurantText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            timerText.setTextColor(ThemeColors.textColor);
            timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            // The same drawable resource is fetched again so that the timer bubble gets its own
            // drawable instance.
            Drawable timerDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_alexa_a_003);
            int timerColor = resources.getColor(R.color.enterzip_tranwhiteline);
            Drawable timerTint = null;
            if (timerDrawable != null) {
                timerTint = DrawableUtils.mutateDrawable(timerDrawable);
                if (timerTint != null) {
                    DrawableCompat.setTint(timerTint, timerColor);
                }
            }
            if (timerTint != null) {
                timerText.setBackground(timerTint);
            }
        }
    }

    /**
     * Every view is found through pageView, so pageView must already be inflated. onCreateView
     * inflates it just before this call.
     */
    @Override
    public final void setupViews() {
        // resources is set here rather than in onCreate, so applyTheme depends on this running
        // first.
        resources = WAApplication.instance.getResources();
        actionButton = (Button) pageView.findViewById(R.id.vbtn1);
        alexaSettingButton = (Button) pageView.findViewById(R.id.alexa_setting);
        deviceNameText = (TextView) pageView.findViewById(R.id.device_name);
        weatherText = (TextView) pageView.findViewById(R.id.vtxt1);
        flashBriefingText = (TextView) pageView.findViewById(R.id.vtxt2);
        restaurantText = (TextView) pageView.findViewById(R.id.vtxt3);
        timerText = (TextView) pageView.findViewById(R.id.vtxt4);
        hintText = (TextView) pageView.findViewById(R.id.vtxt5);
        detailText = (TextView) pageView.findViewById(R.id.vtxt6);
        style(pageView);
        // Without deviceInfo or its device, the name view keeps the layout's text. For example, an
        // empty name with ssid "Speaker_5G" shows "Speaker_5G".
        if (deviceInfo != null && deviceInfo.device != null) {
            String name;
            // The name (the alias the user set) is preferred. The ssid is used when it is empty.
            if (TextUtils2.StringUtils.isEmpty(deviceInfo.device.name)) {
                name = deviceInfo.device.ssid;
            } else {
                name = deviceInfo.device.name;
            }

            if (deviceNameText != null) {
                ViewUtils.setText(deviceNameText, name);
            }
        }
    }

    /**
     * The flag is read only when the action button is tapped, so it can be set any time before
     * then.
     */
    public final void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    @Override
    public final void setupListeners() {
        // The action button is wired unconditionally; the settings button is wired only when the
        // layout contains it.
        actionButton.setOnClickListener(new LoginSuccessDeviceAddClickListener(this));
        if (alexaSettingButton != null) {
            alexaSettingButton.setOnClickListener(new LoginSuccessSettingsClickListener(this));
        }
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root element's layout attributes have
        // no container to apply to. It is inflated only on the first call.
        if (pageView == null)
            pageView = inflater.inflate(R.layout.frag_amazon_alexa_login_success_far_filed, null);
        // The order matters: listeners and theming use the fields and resources that setupViews
        // assigns, and running them first would find those fields null.
        setupViews();
        setupListeners();
        applyTheme();
        return pageView;
    }
}
