/*
 * Screen that lets the user pick the device's voice language with three buttons for en-US, en-GB
 * and de-DE. On start it shows a wait message and asks the device for its current language;
 * LanguageFetchCallback stores the reply in selectedLanguage and marks its button through handler.
 * Taps go to LanguageClickListener, which either goes on at once or asks to confirm a change.
 * loginAlexaThenFinish is where both paths end: it may start an account lookup and in every case
 * finishes the activity.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlexaLanguageApi;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;

public final class LanguageChooseFragment extends EasyLinkBaseFragment 
{
    /**
     * The three buttons are compared by identity in LanguageClickListener and restyled by
     * LanguageButtonHandler.
     */
    Button usButton;
    Button deButton;
    Button gbButton;
    private Button selectedButton = null;
    /**
     * One listener instance serves all three buttons and tells them apart by the clicked view.
     */
    View.OnClickListener languageClickListener = new LanguageClickListener(this);
	
	/**
	 * Receives the codes 1 to 3 from LanguageFetchCallback.
	 */
	Handler handler = new LanguageButtonHandler(this);
	
	private Intent intent;
	/**
	 * Empty until LanguageFetchCallback stores the device's reply; while it is empty, every button
	 * tap differs from it and opens the confirm dialog.
	 */
	String selectedLanguage = "";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in rootView and reused; the lookups below run on every call so
		// the fields point at the current views.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.frag_easy_speaker_chooselanguage, null);
		}
	    // loginAlexaThenFinish later reads this intent to check for the "fromInfo" extra.
	    intent = getActivity().getIntent();
	    resources = WAApplication.instance.getResources ();
		usButton = ( Button )rootView.findViewById(R.id.btn_lan1);
		gbButton = ( Button )rootView.findViewById(R.id.btn_lan2);
		deButton = ( Button )rootView.findViewById(R.id.btn_lan3);
		usButton.setOnClickListener(languageClickListener);
		gbButton.setOnClickListener(languageClickListener);
		deButton.setOnClickListener(languageClickListener);
		
		// The background is themed only when AppConfig.themeEnabled is set, while the toolbar and
		// text colours below are applied regardless.
		if (AppConfig.themeEnabled) {
		    rootView.setBackgroundColor(ThemeColors.background);
		}
		    
	    LinearLayout l1 = (LinearLayout)rootView.findViewById(R.id.toolbar);
	    
	    if (l1 != null) {
	        l1.setBackgroundColor(ThemeColors.toolbarBackground);
	    }
        
        TextView tv = (TextView)rootView.findViewById(R.id.vtxt2);
        if (tv != null) {
            tv.setTextColor(ThemeColors.textColor);
        }
	    
        // Each button gets its own drawable instance so their states stay apart.
        usButton.setBackground(createButtonBackground());
        gbButton.setBackground(createButtonBackground());
        deButton.setBackground(createButtonBackground());
        
        usButton.setTextColor(ThemeColors.textColor);
        gbButton.setTextColor(ThemeColors.textColor);
        deButton.setTextColor(ThemeColors.textColor);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no selected device nothing is fetched, so no button is marked and selectedLanguage
		// stays empty.
		final DeviceItem deviceItem = WAApplication.instance.selectedDevice;
		if (deviceItem != null) {
			final WAApplication app = WAApplication.instance;
			app.showMessageOnUi(getActivity(), true,
			        getActivity().getString(R.string.Please_wait));
			// The 10000 ms timeout hides the wait message even if no callback arrives;
			// LanguageFetchCallback also hides it on a reply or an error.
			uiHandler.postDelayed(new DismissProgressTask(this), 10000);
			AlexaLanguageApi.getAlexaLanguage(deviceItem, new LanguageFetchCallback(this));
		}
	}

	/**
	 * Finishes at once when the device is null or reports no alexaVersion; devStatus itself must
	 * be non-null. Otherwise the lookup starts only when the intent lacks "fromInfo", and the
	 * activity finishes without waiting for the answer, which AlexaLoginListener then handles in
	 * the music content activity.
	 */
	void loginAlexaThenFinish(DeviceItem deviceItem) {
	    if (deviceItem == null || StringUtils.isEmpty(deviceItem.devStatus.alexaVersion)) {
	        getActivity().finish();
	        return;
	    }
        if (!intent.hasExtra("fromInfo")) {
            AlexaManager.fetchUserInfoFromApp("ALEXA", new AlexaLoginListener(this, deviceItem));
        }
        getActivity().finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds the unselected background from btn_background2 with the theme tint;
	 * LanguageButtonHandler later swaps in btn_background3 for the current language.
	 */
	private static Drawable createButtonBackground() {
        final Drawable btn = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2));
        DrawableCompat.setTintList(btn, DrawableUtils.createColorStateList(ThemeColors.selectedColor, ThemeColors.normalColor));
        return btn;
	}
	
}
