/*
 * Settings screen for one device, addressed by the "ip" intent extra, with a language row and a
 * prompt-sound toggle. onCreate disables the language row, hides the sound row, and asks
 * AlexaManager for the current language and ASR status. LanguageCallback and SoundSettingCallback
 * then drive the views through the static helpers here, which take the activity as an argument.
 * One AlexaSettingsClickListener serves all three clickable views.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.AlexaLanguageDialog;

import config.AppConfig;
import config.ThemeColors;

import org.json.JSONException;
import org.json.JSONObject;

public class AlexaSettingsActivity extends Activity
{

    View header;
    Button backButton;
    private Button moreButton;
    private TextView titleView;
    RelativeLayout chooseLanLayout;
    TextView currentLanView;
    /**
     * Device address taken from the "ip" extra. It stays null when the extra is absent and is
     * passed unchanged to every AlexaManager call.
     */
    String ip;
    String project;
    View.OnClickListener clickListener;
    RelativeLayout soundLayout;
    Button requestSoundButton;
    /**
     * -1 until updateSoundSetting reads "have_prompt". The click listener requests (promptState +
     * 1) % 2, so -1 or 0 request 1, and 1 requests 0.
     */
    int promptState;
    private TextView chooseLanText;
    private TextView requestSoundText;
    private TextView requestSoundSubtitle;
    LinearLayout contentLayout;

    public AlexaSettingsActivity()
    {
        ip = null;
        project = null;
        // One listener serves the language row, the prompt button and back; it tells them apart by
        // comparing the clicked view.
        clickListener = new AlexaSettingsClickListener(this);
        promptState = -1;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.alexa_settings_layout);
        Intent intent = getIntent();
        // Each extra is read only when present, so a missing one keeps the null set in the
        // constructor.
        if(intent.hasExtra("ip"))
            ip = intent.getStringExtra("ip");
        if(intent.hasExtra("project"))
            project = intent.getStringExtra("project");
        contentLayout = (LinearLayout)findViewById(R.id.content);
        header = findViewById(R.id.vheader);
        backButton = (Button)findViewById(R.id.vback);
        titleView = (TextView)findViewById(R.id.vtitle);
        moreButton = (Button)findViewById(R.id.vmore);
        moreButton.setVisibility(View.INVISIBLE);
        ViewUtils.setText(titleView, getResources().getString(R.string.alexa_settings).toUpperCase());
        chooseLanLayout = (RelativeLayout)findViewById(R.id.choose_lan);
        currentLanView = (TextView)findViewById(R.id.curr_lan);
        chooseLanText = (TextView)findViewById(R.id.choose_lan_txt);
        soundLayout = (RelativeLayout)findViewById(R.id.rl_sound);
        requestSoundButton = (Button)findViewById(R.id.request_sound);
        requestSoundText = (TextView)findViewById(R.id.request_sound_txt);
        requestSoundSubtitle = (TextView)findViewById(R.id.request_sound_subtitle);
        // White is the default; the dark-theme block below replaces it with the theme colour.
        contentLayout.setBackgroundColor(WAApplication.instance.getResources().getColor(R.color.white));
        titleView.setTextColor(ThemeColors.titleText);
        if(header != null)
            header.setBackgroundColor(ThemeColors.headerBackground);
        WAApplication application = WAApplication.instance;
        Drawable drawable = DrawableUtils.createSelector("global_back_default_an", ThemeColors.titleText, "global_back_highlighted_an", ThemeColors.highlightColor);
        if(drawable != null && backButton != null)
        {
            // setCompoundDrawables draws with the drawable's bounds, so the bounds are set to its
            // minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            backButton.setCompoundDrawables(drawable, null, null, null);
        }
        // The language row stays disabled until setLanguageEnabled is called. The sound row stays
        // hidden until updateSoundSetting decides whether the device supports it.
        chooseLanLayout.setEnabled(false);
        soundLayout.setVisibility(View.GONE);
        AlexaManager.getLanguage(ip, new LanguageCallback(this));
        AlexaManager.getAsrStatus(ip, new SoundSettingCallback(this));
        chooseLanLayout.setOnClickListener(clickListener);
        requestSoundButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        // Dark theme resizes the title and row texts using dimension resources and applies the
        // theme's text colours.
        if(AppConfig.useDarkTheme)
        {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
            contentLayout.setBackgroundColor(ThemeColors.contentBackground);
            requestSoundText.setTextColor(ThemeColors.primaryText);
            requestSoundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            chooseLanText.setTextColor(ThemeColors.primaryText);
            chooseLanText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
            requestSoundSubtitle.setTextColor(ThemeColors.subtitleText);
            requestSoundSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
            currentLanView.setTextColor(ThemeColors.primaryText);
        }
    }

    /**
     * The dialog reports the chosen locale to LocaleSelectListener, which holds this activity.
     */
    static void showLanguageDialog(AlexaSettingsActivity activity)
    {
        (new AlexaLanguageDialog(activity, new LocaleSelectListener(activity))).show();
    }

    /**
     * Shows a wait message, then sends the requested state to the device. AlarmToggleCallback
     * receives the same state so it can apply it when the request completes.
     */
    static void setTalkPrompt(AlexaSettingsActivity activity, int state)
    {
        WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.Please_wait));
        AlexaManager.setTalkPrompt(activity.ip, state, new AlarmToggleCallback(activity, state));
    }

    /**
     * A null or empty language does nothing: no wait message is shown and no request is sent.
     */
    static void changeLanguage(AlexaSettingsActivity activity, String language)
    {
        if(!TextUtils.isEmpty(language))
        {
            WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.Please_wait));
            AlexaManager.setLanguage(activity.ip, language, new SettingsLogOutCallback(activity));
        }
    }

    /**
     * Re-reads the device language with a fresh LanguageCallback, the same request onCreate makes.
     */
    static void refreshLanguage(AlexaSettingsActivity activity)
    {
        AlexaManager.getLanguage(activity.ip, new LanguageCallback(activity));
    }

    static void setLanguageEnabled(AlexaSettingsActivity activity, boolean enabled)
    {
        activity.chooseLanLayout.setEnabled(enabled);
    }

    // Shows the prompt toggle only when the device reports hands-free support.
    static void updateSoundSetting(AlexaSettingsActivity activity, String response)
    {
        try
        {
            JSONObject object = new JSONObject(response);
            if(object.has("hands_free"))
            {
                // Example: {"hands_free":1,"have_prompt":0} shows the row, enables the button,
                // stores 0 and shows the closed icon. A have_prompt of 2 enables the button and
                // stores 2 but keeps the current icon, and the next click then requests (2 + 1) %
                // 2 = 1.
                if(object.getInt("hands_free") == 1)
                {
                    activity.soundLayout.setVisibility(View.VISIBLE);
                    if(object.has("have_prompt"))
                    {
                        int state = object.getInt("have_prompt");
                        activity.requestSoundButton.setEnabled(true);
                        activity.promptState = state;
                        if(state == 0)
                            activity.requestSoundButton.setBackgroundResource(R.drawable.icon_alarm_close);
                        else if(state == 1)
                            activity.requestSoundButton.setBackgroundResource(R.drawable.icon_alarm_open);
                    } else
                    {
                        // Without "have_prompt" the toggle is disabled and shows the closed icon,
                        // and promptState keeps its previous value.
                        activity.requestSoundButton.setEnabled(false);
                        activity.requestSoundButton.setBackgroundResource(R.drawable.icon_alarm_close);
                    }
                } else
                {
                    activity.soundLayout.setVisibility(View.GONE);
                }
            } else
            {
                activity.soundLayout.setVisibility(View.GONE);
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            activity.soundLayout.setVisibility(View.GONE);
        }
    }

    static void hideSoundSetting(AlexaSettingsActivity activity)
    {
        activity.soundLayout.setVisibility(View.GONE);
    }
}
