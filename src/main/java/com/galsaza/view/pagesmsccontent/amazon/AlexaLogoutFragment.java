/*
 * Shows the signed-in Alexa page for one speaker: its name, a title, four sample voice requests, a
 * link to the Alexa app, and buttons for back, settings, the voice page and sign-out. onCreateView
 * inflates the layout once and keeps it. It then always runs setupViews, setupListeners and
 * applyTheme in that order, since the later steps use the view fields that setupViews binds.
 * Package-private fields such as the buttons, deviceInfo, resources and uiHandler are read by the
 * click listener, the dialog listener and the logout callback, each of which holds this fragment.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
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
import com.galsaza.app.WAApplication;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import config.AppConfig;
import config.ThemeColors;

/**
 * The three hooks it overrides, and style(), come from AlexaHeaderFragment; this class calls the
 * hooks itself from onCreateView.
 */
public final class AlexaLogoutFragment extends AlexaHeaderFragment {
    /**
     * Kept after the first inflate, so a later onCreateView returns the same view with its fields
     * rebound and the theme reapplied.
     */
    private View rootView = null;
    /**
     * One listener serves all four buttons and reads this fragment's fields only when a tap
     * happens.
     */
    View.OnClickListener clickListener = new AlexaLogoutClickListener(AlexaLogoutFragment.this);
    Button prevButton;
    Button nextButton;
    Button settingButton;
    /**
     * Set in onCreateView from the application's resources before setupViews, so every later step
     * and listener can read it.
     */
    Resources resources;
    /**
     * Bound to the looper of the thread that constructs the fragment; the dialog listener and
     * logout callback post their tasks through it.
     */
    Handler uiHandler = new Handler();
    private TextView deviceNameText = null;
    Button backButton = null;
    /**
     * Device state for the speaker shown here, given through setDeviceInfo. applyTheme and the
     * click listener dereference it without a null check.
     */
    AlexaDeviceState deviceInfo = null;
    /**
     * Passed to AlexaVoiceFragment.setFromLinkDevice when the previous button is tapped; in this
     * class only the constructor assigns it.
     */
    boolean reloginFlag;
    private ImageView logoImage;
    private TextView titleText = null;
    private TextView weatherText;
    private TextView flashBriefingText;
    private TextView restaurantText;
    private TextView timerText;
    private TextView learnMoreText;

    public AlexaLogoutFragment() {
        reloginFlag = false;
    }

    @Override
    public final void applyTheme() {
        if (learnMoreText != null) {
            // The link colour is the primary colour, or the secondary one under large text; it is
            // used both in the font tag and by AlexaLogoutLinkSpan.
            int cr = ThemeColors.primaryColor;
            if (AppConfig.isLargeText)
                cr = ThemeColors.secondaryColor;

            // The returned string becomes the value after color= in the font tag.
            String colorhexstr = HtmlUtils.formatTrimmed(cr);
            Object learnMore;

            // The wording ("open the" or "download the") uses the same installed check that
            // AlexaLogoutLinkSpan makes on click. As long as the install state is unchanged, the text
            // matches what a tap does.
            if (WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app") != null)
                learnMore = Html.fromHtml((new StringBuilder()).append(String.format("%s %s", new Object[] {
                    (new StringBuilder()).append(resources.getString(R.string.To_learn_more_and_access_additional_features)).append(" ").append(resources.getString(R.string.open_the).toString().toLowerCase()).append(" ").toString(), (new StringBuilder()).append("<font color=").append(colorhexstr).append(">").append(resources.getString(R.string.Alexa_App).toString()).append("</font>").toString()
                })).toString());
            else
                learnMore = Html.fromHtml((new StringBuilder()).append(String.format("%s %s", new Object[] {
                    (new StringBuilder()).append(resources.getString(R.string.To_learn_more_and_access_additional_features)).append(" ").append(resources.getString(R.string.download_the).toString().toLowerCase()).append(" ").toString(), (new StringBuilder()).append("<font color=").append(colorhexstr).append(">").append(resources.getString(R.string.Alexa_App).toString()).append("</font>").toString()
                })).toString());
            // index marks where the app name starts in the plain text. For example, if the plain
            // text is 40 characters long and a 9-character name starts at 31, the span covers 31
            // to 40, because the name ends the built string.
            int index = ((Spanned) (learnMore)).toString().indexOf(resources.getString(R.string.Alexa_App));
            // Rebuilding from toString() drops the spans made by Html.fromHtml, so the link colour
            // comes only from AlexaLogoutLinkSpan.
            SpannableString spannablestring = new SpannableString(((Spanned) (learnMore)).toString());
            // An exclusive-exclusive span does not grow over text inserted at its ends, so the
            // string appended next stays outside the link.
            spannablestring.setSpan(new AlexaLogoutLinkSpan(this, cr), index, spannablestring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewUtils.setText(learnMoreText, spannablestring);
            learnMoreText.append(getString(R.string.over));
            // A highlight colour of 0 is transparent, so a tapped link shows no press highlight.
            learnMoreText.setHighlightColor(0);
            // LinkMovementMethod is what delivers taps to AlexaLogoutLinkSpan.onClick; without it,
            // the span would only colour the text.
            learnMoreText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Under the new theme this is overwritten further down with subtitleColor.
        titleText.setTextColor(ThemeColors.titleColor);
        // Both action buttons get a tint list built from tintStart and tintEnd, each on its own
        // drawable.
        Drawable drawable = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1));
        DrawableCompat.setTintList(drawable, DrawableUtils.createTintList(ThemeColors.tintStart, ThemeColors.tintEnd));
        nextButton.setBackground(drawable);
        drawable = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button2));
        DrawableCompat.setTintList(drawable, DrawableUtils.createTintList(ThemeColors.tintStart, ThemeColors.tintEnd));
        prevButton.setBackground(drawable);
        // Under the old theme with large text, this colour is replaced later by secondaryColor.
        prevButton.setTextColor(ThemeColors.primaryColor);

        // Tint for the weather and restaurant backgrounds: the primary colour, or a fixed resource
        // colour under large text.
        int color = ThemeColors.primaryColor;

        if (AppConfig.isLargeText)
            color = this.resources.getColor(R.color.enterzip_tranwhiteline);

        // The texts written here are the same plain strings used by mode 0 and setLoggedInHints;
        // modes 3 and 4 replace them below.
        if (weatherText != null) {
            ViewUtils.setText(weatherText, this.resources.getString(R.string.Whats_the_weather));
            Drawable weatherBackground = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_alexa_a_004);
            // Both the lookup and the mutated result are checked; if either is null, the view
            // keeps the background from its layout.
            if (weatherBackground != null) {
                weatherBackground = DrawableUtils.mutate(weatherBackground);
                if (weatherBackground != null) {
                    DrawableCompat.setTint(weatherBackground, color);
                    this.weatherText.setBackground(weatherBackground);
                }
            }
        }

        // The flash-briefing and timer backgrounds are set only in the old-theme large-text branch
        // below, using a different drawable.
        if (flashBriefingText != null) {
            ViewUtils.setText(flashBriefingText, resources.getString(R.string.Play_my_Flash_Briefing));
        }
        
        if (restaurantText != null) {
            ViewUtils.setText(restaurantText, resources.getString(R.string.What_are_some_toprated_Indian_restaurants));
            Drawable restaurantBackground = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_amazon_alexa_002);
            if (restaurantBackground != null) {
                restaurantBackground = DrawableUtils.mutate(restaurantBackground);
                if (restaurantBackground != null) {
                    DrawableCompat.setTint(restaurantBackground, color);
                    this.restaurantText.setBackground(restaurantBackground);
                }
            }
        }
        
        if (timerText != null) {
            ViewUtils.setText(timerText, resources.getString(R.string.Set_a_timer_for_20_mins));
        }

        // The new theme recolours more views and needs all four hint views to be present, since
        // they are used here without checks.
        if (AppConfig.isNewTheme) {
            ((ImageView) rootView.findViewById(R.id.dot)).setBackgroundColor(ThemeColors.primaryColor);
            deviceNameText.setTextColor(ThemeColors.primaryColor);
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            titleText.setTextColor(ThemeColors.subtitleColor);
            weatherText.setTextColor(ThemeColors.textColor);
            flashBriefingText.setTextColor(ThemeColors.textColor);
            restaurantText.setTextColor(ThemeColors.textColor);
            timerText.setTextColor(ThemeColors.textColor);
            Drawable d1;
            // The settings and back icons are tinted between primaryColor and tintEnd instead of
            // tintStart.
            if (settingButton != null) {
                d1 = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_dev_setting));
                DrawableCompat.setTintList(d1, DrawableUtils.createTintList(ThemeColors.primaryColor, ThemeColors.tintEnd));
                settingButton.setBackground(d1);
            }
            if (backButton != null) {
                d1 = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back));
                DrawableCompat.setTintList(d1, DrawableUtils.createTintList(ThemeColors.primaryColor, ThemeColors.tintEnd));
                backButton.setBackground(d1);
            }
        } else {
            // The old theme changes nothing here unless large text is on. Then the texts grow to
            // ts_bigger, except learnMoreText, which uses ts_15.
            if (AppConfig.isLargeText) {
                deviceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                learnMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));

                weatherText.setTextColor(ThemeColors.secondaryColor);
                weatherText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));

                restaurantText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                restaurantText.setTextColor(ThemeColors.secondaryColor);

                flashBriefingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));

                Drawable flashBriefingBackground = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_alexa_a_003);
                // This is the same resource colour used for the weather and restaurant tint under
                // large text.
                int c = resources.getColor(R.color.enterzip_tranwhiteline);
                if (flashBriefingBackground != null) {
                    flashBriefingBackground = DrawableUtils.mutate(flashBriefingBackground);
                    if (flashBriefingBackground != null) {
                        DrawableCompat.setTint(flashBriefingBackground, c);
                        flashBriefingText.setBackground(flashBriefingBackground);
                        // The timer background is set only after the flash-briefing one succeeds,
                        // so the two get the same drawable and tint, or neither changes.
                        Drawable timerBackground = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_alexa_a_003));
                        if (timerBackground != null) {
                            DrawableCompat.setTint(timerBackground, c);
                            timerText.setBackground(timerBackground);
                        }
                    }
                }

                // Only the large-text old theme recolours the root view; the plain old theme
                // leaves its layout background.
                rootView.setBackgroundColor(ThemeColors.panelBackgroundColor);

                nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                nextButton.setTextColor(ThemeColors.textColor);

                prevButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                prevButton.setTextColor(ThemeColors.secondaryColor);
            }
        }

        // Hint texts follow the speaker's mode; modes 2 and 4 hide the voice button, unknown modes change nothing further
        int mode = AlexaSpeakerHelper.getSpeakerMode(deviceInfo.device);
        // For example, mode 2 calls setLoggedInHints and hideButtons and then returns, so the code
        // after this chain never shows prevButton again. Modes 0, 1 and 3 fall through to that
        // code.
        if (mode == 3) {
            setAlexaHints();
        } else if (mode == 4) {
            setAlexaHints();
            hideButtons();
            return;
        } else if (mode == 1) {
            setLoggedInHints();
        } else if (mode == 2) {
            setLoggedInHints();
            hideButtons();
            return;
        } else if (mode == 0) {
            // Mode 0 writes, inline, the same four hints as setLoggedInHints, but with its own
            // title.
            if (weatherText != null) {
                ViewUtils.setText(weatherText, resources.getString(R.string.Whats_the_weather));
            }
            
            if (flashBriefingText != null) {
                ViewUtils.setText(flashBriefingText, resources.getString(R.string.Play_my_Flash_Briefing));
            }

            if (restaurantText != null) {
                ViewUtils.setText(restaurantText, resources.getString(R.string.What_are_some_toprated_Indian_restaurants));
            }

            if (timerText != null) {
                ViewUtils.setText(timerText, resources.getString(R.string.Set_a_timer_for_20_mins));
            }
            
            if (titleText != null) {
                ViewUtils.setText(titleText, resources.getString(R.string.you_have_logged_into_amazon_alexa_press_the_in_app_alexa_button));
            }
        } else {
            return;
        }

        // This undoes hideButtons by showing prevButton and restoring a left margin on nextButton,
        // so a reused root view recovers after switching away from mode 2 or 4.
        prevButton.setVisibility(View.VISIBLE);
        // The cast requires nextButton's parent to be a LinearLayout; any other parent gives a
        // different params type, and the cast throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) nextButton.getLayoutParams();
        layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.px20);
        nextButton.setLayoutParams(layoutParams);
    }

    /**
     * Used for modes 3 and 4. It fills each hint view that exists with the alexa_ strings and sets
     * the "just ask" title.
     */
    private void setAlexaHints() {
        if (weatherText != null) {
            ViewUtils.setText(weatherText, resources.getString(R.string.alexa_whats_the_weather));
        }

        if (flashBriefingText != null) {
            ViewUtils.setText(flashBriefingText, resources.getString(R.string.alexa_play_my_flash_briefing));
        }

        if (restaurantText != null) {
            ViewUtils.setText(restaurantText, resources.getString(R.string.alexa_what_are_some_toprated_indian_restaurants));
        }

        if (timerText != null) {
            ViewUtils.setText(timerText, resources.getString(R.string.alexa_set_a_timer_for_20_mins));
        }

        if (titleText != null) {
            ViewUtils.setText(titleText, resources.getString(R.string.you_have_logged_into_amazon_alexa_just_ask));
        }
    }

    /**
     * Used for modes 1 and 2. It is shaped like setAlexaHints but uses the plain strings and the
     * "press" title.
     */
    private void setLoggedInHints() {
        if (weatherText != null) {
            ViewUtils.setText(weatherText, resources.getString(R.string.Whats_the_weather));
        }

        if (flashBriefingText != null) {
            ViewUtils.setText(flashBriefingText, resources.getString(R.string.Play_my_Flash_Briefing));
        }

        if (restaurantText != null) {
            ViewUtils.setText(restaurantText, resources.getString(R.string.What_are_some_toprated_Indian_restaurants));
        }

        if (timerText != null) {
            ViewUtils.setText(timerText, resources.getString(R.string.Set_a_timer_for_20_mins));
        }

        if (titleText != null) {
            ViewUtils.setText(titleText, resources.getString(R.string.You_have_logged_into_Amazon_Alexa_To_speak_to_Alexa_press));
        }
    }

    /**
     * GONE removes prevButton from the layout, and the zero margin stops the sign-out button from
     * keeping a gap where that button was.
     */
    private void hideButtons() {
        prevButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) nextButton.getLayoutParams();
        layoutParams.leftMargin = 0;
        nextButton.setLayoutParams(layoutParams);
    }

    @Override
    public final void setupViews() {
        prevButton = (Button) rootView.findViewById(R.id.vbtn_prev);
        nextButton = (Button) rootView.findViewById(R.id.vbtn_next);
        deviceNameText = (TextView) rootView.findViewById(R.id.device_name);
        backButton = (Button) rootView.findViewById(R.id.alexa_back);
        settingButton = (Button) rootView.findViewById(R.id.alexa_setting);
        logoImage = (ImageView) rootView.findViewById(R.id.vimg1);
        titleText = (TextView) rootView.findViewById(R.id.vtxt);
        weatherText = (TextView) rootView.findViewById(R.id.vtxt1);
        flashBriefingText = (TextView) rootView.findViewById(R.id.vtxt2);
        restaurantText = (TextView) rootView.findViewById(R.id.vtxt3);
        timerText = (TextView) rootView.findViewById(R.id.vtxt4);
        learnMoreText = (TextView) rootView.findViewById(R.id.tv_learnMore);

        // The inherited styling is applied before any text or visibility is set here.
        style(rootView);
        if (deviceInfo != null && deviceInfo.device != null) {
            // The name (the alias the user set) is preferred. The ssid is used when it is empty.
            String str = deviceInfo.device.name;
            if (StringUtils.isEmpty(str)) {
                str = deviceInfo.device.ssid;
            }

            if (deviceNameText != null) {
                ViewUtils.setText(deviceNameText, str);
            }
        }

        // Both header buttons are made visible, and the device-name row is centred in its parent,
        // whatever the layout file sets.
        settingButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        LinearLayout devNameLayout = (LinearLayout)rootView.findViewById(R.id.ll_devname);
        if (devNameLayout != null) {
            // The cast requires a RelativeLayout parent. addRule edits the existing params, and
            // setLayoutParams makes the layout apply the change.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)devNameLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            devNameLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Call this before the view is created. The same object is handed on to AlexaVoiceFragment and
     * AlexaReadyInfoFragment.
     */
    public final void setDeviceInfo(AlexaDeviceState deviceState) {
        deviceInfo = deviceState;
    }

    @Override
    public final void setupListeners() {
        prevButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        if (settingButton != null) {
            settingButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bottom player footer is turned on each time this fragment is created.
        BottomPlayFragment.setFooterVisible(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Inflating with a null parent means the root's layout attributes from XML are not turned
        // into layout params at inflate time.
        if (rootView == null)
            rootView = layoutinflater.inflate(R.layout.frag_amazon_logout, null);

        // This must come before setupViews, because applyTheme and the listeners read resources.
        resources = WAApplication.instance.getResources();
        setupViews();
        setupListeners();
        applyTheme();
        return rootView;
    }

}
