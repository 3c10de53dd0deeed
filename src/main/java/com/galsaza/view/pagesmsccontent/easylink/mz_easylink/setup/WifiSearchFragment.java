/*
 * Fragment of the device-add flow that searches for devices on the current Wi-Fi network. onCreate
 * registers WifiStateReceiver. onCreateView reuses one root view, captures the hint text, fills in
 * the SSID and feedback link, starts the dots animation, wires the buttons and applies theming.
 * onResume starts a SearchTimerThread if none is running and sets visibility from the Wi-Fi state.
 * onPause stops and drops the thread, onDestroyView clears the handler queue, and onDestroy
 * unregisters the receiver. The package-private fields are shared with the helper classes, which
 * read and toggle them.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.Radar;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

/**
 * Searches for devices on the current Wi-Fi network while animating a search hint.
 * When Wi-Fi is disconnected, a button leading to the system Wi-Fi settings is shown.
 */
public final class WifiSearchFragment extends EasyLinkBaseFragment {
	/**
	 * Package-private views are changed by SearchResultUpdater, WifiStateReceiver and the click
	 * listeners as well as by this fragment.
	 */
	Radar radar;
	Button wifiSettingButton;
	TextView wifiHint;
	TextView searchResults;
	private TextView hintTextTwo;
	private RelativeLayout hintLayout;
	private TextView hintTextThree;
	private TextView hintTextOne;
	private android.widget.ImageView hintIcon;
	private View rootView = null;
	TextView searchHint = null;
	TextView devStatusHint = null;
	Button addButton = null;

	/**
	 * Hint text without dots, captured once so later view creations do not pick up dots already
	 * appended by the animation.
	 */
	String baseText = null;

	/**
	 * Non-null between onResume and onPause. SearchResultUpdater checks it for null to choose
	 * which views to update.
	 */
	SearchTimerThread searchThread;

	/**
	 * Also the queue onto which SearchTimerThread posts its result updaters, so clearing it drops
	 * both kinds of work.
	 */
	Handler handler = new DotsAnimationHandler(this);		// Handler to display/animate dots in the hint while searching

    private Button actionButton;
    
	private Typeface regularFont;
    private Typeface boldFont;
    
    private boolean receiverRegistered = false;
    
    /**
     * Registered in onCreate and unregistered in onDestroy, so it outlives view recreation.
     */
    BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState) { 
    	super.onCreate(savedInstanceState);
    	regularFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Book.ttf");
        boldFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Bold.ttf");
        
        if (!receiverRegistered) {
        	IntentFilter filter = new IntentFilter();
        	// These two custom actions must match the strings compared in WifiStateReceiver
        	// exactly, including the double space in the connected action.
        	filter.addAction("wifi  connected");
        	filter.addAction("wifi disconnected");
        	// Of the system actions, the receiver acts only on WIFI_STATE_CHANGED_ACTION; the
        	// other two match none of its branches.
        	filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        	filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        	filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        	getActivity().registerReceiver(wifiReceiver, filter);
        	receiverRegistered = true;
        }
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {  
        
        // Inflated once and kept, so later onCreateView calls look up the same views again and
        // keep their state.
        if (rootView == null) {
        	rootView = inflater.inflate(R.layout.frag_link_add_new, null);
        }
        
		searchHint = (TextView) rootView.findViewById(R.id.txt_search_hint);
		devStatusHint = (TextView) rootView.findViewById(R.id.txt_hint_dev_status);
		devStatusHint.setVisibility(View.VISIBLE);
		addButton  = (Button) rootView.findViewById(R.id.btn_dev_add);
		searchResults = (TextView) rootView.findViewById(R.id.txt_search_results);
		wifiSettingButton = (Button)rootView.findViewById(R.id.btn_dev_wifi_setting);
		wifiHint = (TextView) rootView.findViewById(R.id.tv_varo_wifi_hint);
		
		// Read once, before the dots animation starts, because DotsAnimationHandler overwrites
		// searchHint with this text plus trailing dots.
		if (baseText == null)
			baseText = searchHint.getText().toString();
		
		radar = (Radar) rootView.findViewById(R.id.radar);
		
        WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(WAApplication.instance.WIFI_SERVICE);
 	    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
 	    String ssid = "";
 	    if (wifiInfo != null) {
 	    	ssid = wifiInfo.getSSID();
 	    }
 	    
		// The check covers getSSID returning null; with no connection info the empty string passes
		// through.
		if (null != ssid) {
			ssid = WAApplication.stripQuotes(ssid);
			devStatusHint.setText(String.format(this.getString(R.string.txt_hint_search_status), ssid));
	        
			if (wifiHint != null) {
		        // Wraps the feedback text in a coloured font tag after the disappear-hint text.
		        // Outside the China region a space separates the two parts.
		        wifiHint.setText(Html.fromHtml(String.format("%s%s", 
	    			getString(R.string.if_speaker_disappear) + (LocaleUtils.isChinaRegion() ? "" : " "),
	    			"<font color=#10E3BC>" + getString(R.string.send_feedback).toString() + "</font>"
	    		)));
	
	       // pos is searched for in the plain text left after fromHtml removed the tags, and the
	       // span runs from there to the end.
	       int pos = wifiHint.getText().toString().indexOf(getString(R.string.send_feedback));
	        // toString drops the spans fromHtml produced, so the link colour comes from
	        // FeedbackLinkSpan.updateDrawState instead.
	        SpannableString txt = new SpannableString(wifiHint.getText().toString());
	        txt.setSpan(new FeedbackLinkSpan(this), pos, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	        wifiHint.setText(txt);
	        // A transparent highlight keeps a pressed link from drawing a background.
	        wifiHint.setHighlightColor(Color.TRANSPARENT);
	        wifiHint.setMovementMethod(LinkMovementMethod.getInstance());			// Allow hotlink (the send_feedback in our string) to be clickable
			}
		}
        
        
        // Starts the dots loop with one dot. Because onDestroyView clears the queue, each view
        // creation normally runs a single loop.
        handler.sendEmptyMessage(0);
        
        
        bindNavigationButtons(rootView);
        // The add button moves to whichever link step WifiSearchNextListener selects from the
        // config flags.
        addButton.setOnClickListener(new WifiSearchNextListener(this));
        wifiSettingButton.setOnClickListener(new WifiSettingsClickListener(this));
        
        if(null != actionButton)
        	actionButton.setOnClickListener(new NextStepClickListener(this));        
                
        
        if (rootView != null) {
        	// With theme colours, both buttons get a tinted background built from tintColorStart
        	// and tintColorEnd. Otherwise the base theme is applied, the buttons use the button
        	// tint and text colours, and device mode enlarges the text.
        	if (AppConfig.useThemeColors) {
    	    	rootView.setBackgroundColor(ThemeColors.backgroundColor);
    	    	searchHint.setTextColor(ThemeColors.textColor);
    	    	searchResults.setTextColor(ThemeColors.textColor);
    	    	Drawable buttonDrawable = DrawableUtils.wrapDrawable(getResources().getDrawable(R.drawable.btn_background));
    	    	DrawableCompat.setTintList(buttonDrawable, DrawableUtils.buildColorStateList(ThemeColors.tintColorStart, ThemeColors.tintColorEnd));
    	    	addButton.setBackgroundDrawable(buttonDrawable);
    	    	
    	    	buttonDrawable = DrawableUtils.wrapDrawable(getResources().getDrawable(R.drawable.btn_background));
    	    	DrawableCompat.setTintList(buttonDrawable, DrawableUtils.buildColorStateList(ThemeColors.tintColorStart, ThemeColors.tintColorEnd));
    	    	wifiSettingButton.setBackgroundDrawable(buttonDrawable);
        	} else {
        		applyTheme(rootView);

        		if (null != searchHint) {
        			searchHint.setTextColor(ThemeColors.textColor);
        		}

        		if (null != searchResults) {
        			searchResults.setTextColor(ThemeColors.highlightColor);
        		}

        		Drawable dw_btn = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
        		ColorStateList csl = DrawableUtils.buildColorStateList(ThemeColors.buttonTintStart, ThemeColors.buttonTintEnd);
                if (null != csl) {
                	DrawableCompat.setTintList(dw_btn, csl);
                }
	           if (null != dw_btn && null != addButton) {
	        	   addButton.setBackground(dw_btn);
	        	   addButton.setTextColor(ThemeColors.buttonTextColor);
	           }

               dw_btn = DrawableUtils.wrapDrawable(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
               DrawableCompat.setTintList(dw_btn, DrawableUtils.buildColorStateList(ThemeColors.buttonTintStart, ThemeColors.buttonTintEnd));

               if (null != dw_btn && null != wifiSettingButton) {
            	   wifiSettingButton.setBackground(dw_btn);
            	   wifiSettingButton.setTextColor(ThemeColors.buttonTextColor);
               }
        		
        		// Device mode uses larger sizes for the hint, results and add button, and the
        		// 15-size dimension for the status and Wi-Fi hints.
        		if (AppConfig.deviceModeEnabled) {
        			devStatusHint.setTextColor(ThemeColors.tintColorEnd);
        			devStatusHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15)); 

        			searchHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
        			searchResults.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
        			addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
        			wifiHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
        		}
        	}
        }

		return rootView;
    }    
    
    @Override public void onResume() {
    	super.onResume();
    	
    	// Only one thread runs at a time. onPause sets the field to null, so each resume starts a
    	// fresh thread with its counters at zero.
    	if (searchThread == null) {
	        searchThread = new SearchTimerThread(this);
	        searchThread.start();
    	}
        
		
		ConnectivityManager connManager = (ConnectivityManager) WAApplication.instance.
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State wifiState = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		boolean isDisConnected = (wifiState == NetworkInfo.State.DISCONNECTED);
		// Both branches hide the add controls first. setSearchViewsVisible(false) also hides the
		// settings button, so the disconnected branch must make it visible afterwards.
		if (isDisConnected) {
	        setSearchViewsVisible(false);
	        
	        wifiSettingButton.setVisibility(View.VISIBLE);
			if (null != wifiHint) {
				wifiHint.setVisibility(RuntimeConfig.hintVisible ? View.VISIBLE : View.INVISIBLE);
			}
		} else {
	        // While connected, the add controls stay hidden until an updater or the connected
	        // broadcast shows them.
	        setSearchViewsVisible(false);			
		}
		

    }
    
    @Override public void onDestroy() {
    	super.onDestroy();
    	
        
    	if (receiverRegistered) getActivity().unregisterReceiver(wifiReceiver);
    }
    
    /**
     * Does nothing unless the add button, status hint and settings button all exist. true shows
     * the add button and status hint, false hides them, and the settings button is hidden in both
     * cases. When hintVisible is set, the Wi-Fi hint is removed from layout (GONE) rather than
     * just made invisible.
     */
    void setSearchViewsVisible(boolean value) {
    	if (null != addButton && null != devStatusHint && null != wifiSettingButton) {
    		if (value) {    			
    			if (null != wifiHint) {    				
    				wifiHint.setVisibility(RuntimeConfig.hintVisible ? View.VISIBLE : View.INVISIBLE);
    			}
    			
		        addButton.setVisibility(View.VISIBLE);
		        devStatusHint.setVisibility(View.VISIBLE);
    			
    		} else {
    			if (null != wifiHint) {
    				wifiHint.setVisibility(RuntimeConfig.hintVisible ? View.GONE : View.INVISIBLE);
    			}
    			
        		addButton.setVisibility(View.INVISIBLE);
        		devStatusHint.setVisibility(View.INVISIBLE);
    		}
    		wifiSettingButton.setVisibility(View.INVISIBLE);
    	}
    }
    
	@Override public void onDestroyView() {
		super.onDestroyView();
		
		if (handler != null) {
			// A null token removes every pending dot message and posted updater.
			handler.removeCallbacksAndMessages(null);
		}
	}
    
    @Override public void onPause() {
    	super.onPause();
    	if (searchThread != null) {
    		// stopSearch only clears the flag, so the thread may finish its current sleep and post
    		// one more update after this.
    		searchThread.stopSearch();
    		searchThread = null;
    	}

    }

}
