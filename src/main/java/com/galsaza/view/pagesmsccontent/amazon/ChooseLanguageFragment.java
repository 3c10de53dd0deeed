/*
 * Runs the Alexa language-choice screen during device setup. onCreateView binds and themes three
 * locale buttons. onActivityCreated asks the device for its current language through AlexaManager;
 * LanguageQueryCallback stores the answer in selectedLocale and posts a message to
 * LanguageHighlightHandler to mark the matching button. Taps go through
 * ChooseLanguageClickListener, which either moves on at once or confirms and sets a new language,
 * after which routeToAddStep picks the next page by speaker mode. deviceInfo must be assigned
 * before the view is created, and setAddMode before a language is chosen.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.EasyLinkBaseFragment;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

public final class ChooseLanguageFragment extends EasyLinkBaseFragment
{

    private TextView deviceNameText;
    private Button helpButton;
    private TextView hintText;
    private TextView hintText2;
    /**
     * This is the device whose language is shown and changed. While it is null, no query is sent
     * and taps are ignored.
     */
    AlexaDeviceState deviceInfo;
    Button enButton;
    Button deButton;
    Button gbButton;
    /**
     * Receives message codes 1, 2 and 3 from LanguageQueryCallback to highlight the en-US, en-GB
     * or de-DE button.
     */
    Handler languageHandler;
    View.OnClickListener languageClickListener;
    /**
     * Holds the locale code last reported by the device. It stays empty until the query answers
     * and is compared with the tapped button's code.
     */
    String selectedLocale;
    private Button alexaSettingButton;
    /**
     * While false, routeToAddStep returns at once, so a language choice leaves the user on this
     * page.
     */
    private boolean addMode;

    public ChooseLanguageFragment()
    {
        selectedLocale = "";
        deviceNameText = null;
        helpButton = null;
        deviceInfo = null;
        addMode = false;
        // The click listener and the handler are created once and hold this fragment, so later
        // callbacks reach the same buttons and fields.
        languageClickListener = new ChooseLanguageClickListener(this);
        languageHandler = new LanguageHighlightHandler(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The inflated view is kept in rootView and reused if the view is created again. Lookups,
        // listeners and styling still run every time.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.frag_amazon_chooselanguage, null);
        resources = WAApplication.instance.getResources();
        enButton = (Button)rootView.findViewById(R.id.btn_lan1);
        gbButton = (Button)rootView.findViewById(R.id.btn_lan2);
        deButton = (Button)rootView.findViewById(R.id.btn_lan3);
        hintText = (TextView)rootView.findViewById(R.id.txt_hint);
        hintText2 = (TextView)rootView.findViewById(R.id.txt_hint_2);
        deviceNameText = (TextView)rootView.findViewById(R.id.device_name);
        alexaSettingButton = (Button)rootView.findViewById(R.id.alexa_setting);
        if(deviceInfo != null && deviceInfo.device != null)
        {
            String s = deviceInfo.device.name;
            // Falls back to the SSID when the device name is empty.
            if(com.galsaza.view.alarm.TextUtils2.StringUtils.isEmpty(s))
                s = deviceInfo.device.ssid;
            if(deviceNameText != null)
                ViewUtils.setText(deviceNameText, s);
        }
        enButton.setOnClickListener(languageClickListener);
        gbButton.setOnClickListener(languageClickListener);
        deButton.setOnClickListener(languageClickListener);
        // Uses the same background rule as the Alexa header: a flat theme color with a custom
        // background, otherwise the launch image.
        if(RuntimeConfig.customBackground)
        {
            android.graphics.drawable.ColorDrawable colordrawable = new ColorDrawable(ThemeColors.backgroundColor);
            if(colordrawable != null)
                rootView.setBackground(colordrawable);
        } else
        {
            android.graphics.drawable.Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.launchflow_launchimage_001_an);
            if(drawable != null)
                rootView.setBackground(drawable);
        }
        if(deviceNameText != null)
            deviceNameText.setTextColor(ThemeColors.primaryTextColor);
        hintText2.setTextColor(ThemeColors.secondaryColor);
        if(alexaSettingButton != null)
        {
            // The settings button is hidden on this page but is still tinted like the header's.
            alexaSettingButton.setVisibility(View.GONE);
            Drawable settingIcon = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_dev_setting));
            DrawableCompat.setTintList(settingIcon, DrawableUtils.tintList(ThemeColors.primaryTextColor, ThemeColors.secondaryColor));
            alexaSettingButton.setBackground(settingIcon);
        }
        if(hintText != null)
            hintText.setTextColor(ThemeColors.primaryTextColor);
        // Each button gets its own tinted drawable so their states stay apart. The highlight
        // handler later replaces a single button's background.
        if(enButton != null)
        {
            enButton.setBackground(createButtonBackground());
            enButton.setTextColor(ThemeColors.accentColor);
        }
        if(gbButton != null)
        {
            gbButton.setBackground(createButtonBackground());
            gbButton.setTextColor(ThemeColors.accentColor);
        }
        if(deButton != null)
        {
            deButton.setBackground(createButtonBackground());
            deButton.setTextColor(ThemeColors.accentColor);
        }
        LinearLayout linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_devname);
        if(linearlayout != null)
        {
            // Centers the device-name row in its parent. The cast means the row must sit in a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)linearlayout.getLayoutParams();
            layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearlayout.setLayoutParams(layoutparams);
        }
        // Dark mode is checked first, so it wins over light mode. It replaces the text colors and
        // background set above with the accent and alternate background colors.
        if(AppConfig.darkMode)
        {
            ImageView imageview2 = (ImageView)rootView.findViewById(R.id.dot);
            if(imageview2 != null)
                imageview2.setBackgroundColor(ThemeColors.accentColor);
            hintText.setTextColor(ThemeColors.accentColor);
            hintText2.setTextColor(ThemeColors.secondaryColor);
            deviceNameText.setTextColor(ThemeColors.accentColor);
            rootView.setBackgroundColor(ThemeColors.alternateBackgroundColor);
        } else
        if(AppConfig.lightMode)
        {
            ImageView imageview = (ImageView)rootView.findViewById(R.id.dot);
            if(imageview != null)
                imageview.setBackgroundColor(ThemeColors.primaryTextColor);
            deviceNameText.setTextColor(ThemeColors.primaryTextColor);
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            // Light mode replaces the tinted backgrounds with image state lists: pressed shows the
            // highlighted image, and focused or any other state shows the default one. Each button
            // gets its own StateListDrawable, but the loaded images are shared.
            Drawable defaultImage = DrawableLoader.load("alexa_chooselanguage_default");
            Drawable highlightedImage = DrawableLoader.load("alexa_chooselanguage_highlighted");
            StateListDrawable statelistdrawable = new StateListDrawable();
            statelistdrawable.addState(new int[] {
                android.R.attr.state_focused
            }, defaultImage);
            statelistdrawable.addState(new int[] {
                android.R.attr.state_pressed
            }, highlightedImage);
            // The empty state set matches every state, so it has to be added last; placed earlier,
            // it would be chosen before the pressed entry.
            statelistdrawable.addState(new int[0], defaultImage);
            enButton.setBackground(statelistdrawable);
            StateListDrawable statelistdrawable1 = new StateListDrawable();
            statelistdrawable1.addState(new int[] {
                android.R.attr.state_focused
            }, defaultImage);
            statelistdrawable1.addState(new int[] {
                android.R.attr.state_pressed
            }, highlightedImage);
            statelistdrawable1.addState(new int[0], defaultImage);
            gbButton.setBackground(statelistdrawable1);
            StateListDrawable statelistdrawable2 = new StateListDrawable();
            statelistdrawable2.addState(new int[] {
                android.R.attr.state_focused
            }, defaultImage);
            statelistdrawable2.addState(new int[] {
                android.R.attr.state_pressed
            }, highlightedImage);
            statelistdrawable2.addState(new int[0], defaultImage);
            deButton.setBackground(statelistdrawable2);
            // In light mode the primary text color replaces the accent color set earlier.
            enButton.setTextColor(ThemeColors.primaryTextColor);
            gbButton.setTextColor(ThemeColors.primaryTextColor);
            deButton.setTextColor(ThemeColors.primaryTextColor);
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        if(deviceInfo != null)
        {
            // The wait message shown here is hidden by LanguageQueryCallback on both reply and
            // error.
            WAApplication.instance.showMessageOnUi(getActivity(), true, getActivity().getString(R.string.Please_wait));
            AlexaManager.getLanguage(deviceInfo.device.ip, new LanguageQueryCallback(this));
        }
    }

    // Opens the next setup page that fits the device's speaker mode
    void routeToAddStep(DeviceItem deviceinfo)
    {
        // Routing happens only in add mode and only when hosted by LinkDeviceAddActivity;
        // otherwise the user stays here.
        if(!addMode || getActivity() == null || !(getActivity() instanceof LinkDeviceAddActivity))
            return;
        // Modes 1 and 2 open the login-success page, 3 and 4 the far-field success page, and 0
        // AlexaFragment; any other value stops here. For example, mode 4 builds
        // AlexaFarFieldSuccessFragment and shows it through the activity.
        int i = AlexaSpeakerHelper.getSpeakerMode(deviceinfo);
        switch(i)
        {
        default:
            return;

        case 2:
        case 1:
            AlexaLoginSuccessFragment alexaloginsuccessfragment = new AlexaLoginSuccessFragment();
            alexaloginsuccessfragment.setupInfo = deviceInfo;
            // addMode is always true at this point because of the guard above, so every target
            // page receives true.
            alexaloginsuccessfragment.setLoginSuccess(addMode);
            ((LinkDeviceAddActivity)getActivity()).showFragment(alexaloginsuccessfragment, false);
            return;

        case 3:
        case 4:
            AlexaFarFieldSuccessFragment successFragment = new AlexaFarFieldSuccessFragment();
            successFragment.deviceInfo = deviceInfo;
            successFragment.setLoggedIn(addMode);
            ((LinkDeviceAddActivity)getActivity()).showFragment(successFragment, false);
            return;

        case 0:
            AlexaFragment alexafragment = new AlexaFragment();
            alexafragment.deviceInfo = deviceInfo;
            alexafragment.setPending(addMode);
            // Mode 0 goes through FragmentNavigator with the device state's mode instead of the
            // activity's showFragment.
            FragmentNavigator.addFragment(getActivity(), deviceInfo.mode, alexafragment, false);
            return;
        }
    }

    public final void setAddMode(boolean flag)
    {
        addMode = flag;
    }

    /**
     * Builds a fresh tinted btn_background2 from the button background and tint colors. Each
     * button gets its own instance from a separate call.
     */
    private static Drawable createButtonBackground()
    {
        Drawable drawable = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2));
        DrawableCompat.setTintList(drawable, DrawableUtils.tintList(ThemeColors.buttonBackgroundColor, ThemeColors.buttonTintColor));
        return drawable;
    }
}
