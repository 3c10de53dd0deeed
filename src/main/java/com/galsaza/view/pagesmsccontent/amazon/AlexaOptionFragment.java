/*
 * A page listing sample Alexa phrases for a device, with a continue button, an optional settings
 * button and a footer link to the Alexa app. onCreate stores the Resources handle before
 * onCreateView inflates the page once. After that, setupViews, setupListeners and applyTheme
 * always run in that order. One shared OptionClickListener serves both buttons and reads the login
 * flag and deviceInfo when a button is tapped.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.view.alarm.TextUtils2;
import config.AppConfig;
import config.ThemeColors;

public final class AlexaOptionFragment extends AlexaHeaderFragment {
    private TextView labelText;
    private TextView weatherText;
    private TextView flashBriefingText;
    private TextView restaurantText;
    private TextView timerText;
    /**
     * Package-private so OptionClickListener can tell which button was tapped by comparing
     * references; the same applies to settingsButton.
     */
    Button continueButton;
    private TextView deviceNameText;
    /**
     * Inflated once and kept, so later onCreateView calls reuse this tree.
     */
    private View rootView10 = null;
    private Resources resources = null;
    AlexaDeviceState deviceInfo = null;
    private boolean loggedIn = false;
    Button settingsButton;
    /**
     * Created with the fragment itself, before any view exists. It only becomes active when
     * setupListeners attaches it.
     */
    View.OnClickListener clickListener = new OptionClickListener(this);

    @Override
    public final void setupViews() {
        labelText = (TextView) rootView10.findViewById(R.id.vtxt_label);
        weatherText = (TextView) rootView10.findViewById(R.id.vtxt1);
        flashBriefingText = (TextView) rootView10.findViewById(R.id.vtxt2);
        restaurantText = (TextView) rootView10.findViewById(R.id.vtxt3);
        timerText = (TextView) rootView10.findViewById(R.id.vtxt4);
        continueButton = (Button) rootView10.findViewById(R.id.vbtn2);
        deviceNameText = (TextView) rootView10.findViewById(R.id.device_name);
        // Relies on resources having been set in onCreate. The app title fills the format argument
        // of the Continue_to_App string.
        ViewUtils.setText(continueButton, String.format(resources.getString(R.string.Continue_to_App), resources.getString(R.string.app_title)));
        String name;
        // The name falls back to the ssid when it is empty. For example, an empty name with ssid
        // "Speaker_5G" shows "Speaker_5G".
        if (deviceInfo != null && deviceInfo.device != null) {
            if (TextUtils2.StringUtils.isEmpty(deviceInfo.device.name)) {
                name = deviceInfo.device.ssid;
            } else {
                name = deviceInfo.device.name;
            }

            if (deviceNameText != null) {
                ViewUtils.setText(deviceNameText, name);
            }
        }
        settingsButton = (Button) rootView10.findViewById(R.id.alexa_setting);
        style(rootView10);

        TextView tvMore = (TextView) rootView10.findViewById(R.id.tv_learnMore);
        // The accent color is formatted as a string for the HTML font tag below.
        String color = HtmlUtils.formatTrimmed(ThemeColors.accentColor);
        String alexaFooter;
        // This repeats the install check that AlexaAppLinkSpan makes at tap time, and chooses the
        // verb: open_the when the app is installed, download_the otherwise. Because the span
        // checks again, the wording can differ from the tap's outcome if the install state changes
        // while the page is open.
        boolean alexaApp = (WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app")) != null;
        if (alexaApp) {
            alexaFooter = String.format("%s %s", resources.getString(R.string.To_learn_more_and_access_additional_features) + " " + resources.getString(R.string.open_the).toString().toLowerCase() + " ", "<font color=" + color + ">" + resources.getString(R.string.Alexa_App).toString() + "</font>");
        } else {
            alexaFooter = String.format("%s %s", resources.getString(R.string.To_learn_more_and_access_additional_features) + " " + resources.getString(R.string.download_the).toString().toLowerCase() + " ", "<font color=" + color + ">" + resources.getString(R.string.Alexa_App).toString() + "</font>");
        }
        if (tvMore != null) {
            // fromHtml parses the font tag, but the toString below keeps only the plain
            // characters. The link's color therefore comes from AlexaAppLinkSpan.updateDrawState.
            CharSequence amazonSource = Html.fromHtml(alexaFooter);
            // The "Alexa App" part up to the end of the text becomes the clickable link.
            int start = amazonSource.toString().indexOf(resources.getString(R.string.Alexa_App));
            SpannableString amazonSourceSpannable = new SpannableString(amazonSource.toString());
            // Alexa_App is inserted verbatim at the end of the footer, so indexOf finds it there
            // and the link covers just that word through the end.
            amazonSourceSpannable.setSpan(new AlexaAppLinkSpan(this), start, amazonSourceSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewUtils.setText(tvMore, amazonSourceSpannable);
            // The span is exclusive at both ends, so this appended text does not join the link.
            tvMore.append(getString(R.string.over));
            // A highlight color of 0 is fully transparent, so tapping the link shows no highlight
            // background.
            tvMore.setHighlightColor(0);
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tvMore.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void applyTheme() {
        if (labelText != null) {
            labelText.setTextColor(ThemeColors.textColor);
        }
        // The continue button's background gets a tint list built from the theme's normal and
        // pressed colors.
        Drawable continueBackground = DrawableUtils.mutateDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1));
        DrawableCompat.setTintList(continueBackground, DrawableUtils.createColorStateList(ThemeColors.normalColor, ThemeColors.pressedColor));
        continueButton.setBackground(continueBackground);
        // Unlike the far-field page, these bubbles always use the accent color, with no
        // light-theme substitute.
        if (weatherText != null) {
            ViewUtils.setText(weatherText, resources.getString(R.string.Whats_the_weather));
            Drawable weatherDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_alexa_a_004);
            Drawable tintDrawable1 = null;
            if (weatherDrawable != null) {
                tintDrawable1 = DrawableUtils.mutateDrawable(weatherDrawable);
                if (tintDrawable1 != null) {
                    DrawableCompat.setTint(tintDrawable1, ThemeColors.accentColor);
                }
            }
            if (tintDrawable1 != null) {
                weatherText.setBackground(tintDrawable1);
            }
        }
        if (flashBriefingText != null) {
            ViewUtils.setText(flashBriefingText, resources.getString(R.string.Play_my_Flash_Briefing));
        }
        if (restaurantText != null) {
            ViewUtils.setText(restaurantText, resources.getString(R.string.What_are_some_toprated_Indian_restaurants));
            Drawable restaurantDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_amazon_alexa_002);
            Drawable restaurantBackground = null;
            if (restaurantDrawable != null) {
                Drawable mutated = DrawableUtils.mutateDrawable(restaurantDrawable);
                if (mutated != null) {
                    DrawableCompat.setTint(mutated, ThemeColors.accentColor);
                    restaurantBackground = mutated;
                }
            }
            if (restaurantBackground != null) {
                restaurantText.setBackground(restaurantBackground);
            }
        }
        if (timerText != null) {
            ViewUtils.setText(timerText, resources.getString(R.string.Set_a_timer_for_20_mins));
        }
        // The custom theme only changes the page background here; there is no light-theme branch.
        if (AppConfig.isCustomTheme) {
            rootView10.setBackgroundColor(ThemeColors.darkBackgroundColor);
        }
    }

    /**
     * The flag is read by OptionClickListener when the continue button is tapped.
     */
    public final void setLoggedIn(boolean value) {
        loggedIn = value;
    }

    @Override
    public final void setupListeners() {
        if (continueButton != null) {
            continueButton.setOnClickListener(clickListener);
        }
        if (settingsButton != null) {
            settingsButton.setOnClickListener(clickListener);
        }
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment lifecycle calls onCreate before onCreateView, so setupViews always finds
        // resources set.
        resources = WAApplication.instance.getResources();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, and only on the first call.
        if (rootView10 == null)
            rootView10 = inflater.inflate(R.layout.frag_amazon_alexa_option, null);
        // The order matters: listeners and theming use the views that setupViews looks up.
        setupViews();
        setupListeners();
        applyTheme();
        return rootView10;
    }
}
