/*
 * Shows the step where the user joins a network by hand through the system Wi-Fi settings, styled
 * by the Voxx, Halo or default theme flags. The Wi-Fi button opens settings through
 * WifiSettingsOpener, and the cancel text calls exitOrSearch through WifiSettingCancelListener.
 * Each onResume, including the one after returning from settings, checks
 * WifiNetworkUtils.isTargetBssid(). When that check is true, the fragment builds a DeviceItem for
 * the current network and starts a WifiConnectionWaiter thread to wait for the device to appear.
 * Back navigation either pops the fragment back stack or shows the failure step, depending on
 * configuration.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiIpUtils;
import com.galsaza.utils.WifiNetworkUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

public final class WifiSettingFragment extends EasyLinkBaseFragment {
    private View rootView = null;
    private Button wifiSettingButton = null;
    private ImageView mainImage = null;
    private ImageView secondImage = null;
    private TextView wifiHintText = null;
    private RelativeLayout contentLayout = null;
    private TextView cancelText = null;
    private ImageView statusImage = null;
    

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Inflated once and reused; which layout is used depends on AppConfig.isVoxx at the first
        // inflation only.
        if (rootView == null) {
            if(AppConfig.isVoxx){
                rootView = inflater.inflate(R.layout.frag_link_dev_wifi_setting_voxx, null);
            }else{
                rootView = inflater.inflate(R.layout.frag_link_dev_wifi_setting_new, null);
            }          
        }
        wifiSettingButton = (Button) rootView.findViewById(R.id.btn_dev_wifi_setting);
        mainImage = (ImageView) rootView.findViewById(R.id.img1);
        secondImage = (ImageView) rootView.findViewById(R.id.img2);
        wifiHintText = (TextView) rootView.findViewById(R.id.txt_dev_setting_wifi_2);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content);
        cancelText = (TextView) rootView.findViewById(R.id.cancel_all);
        statusImage = (ImageView) rootView.findViewById(R.id.img_network_status);
        // Default status image; the Halo branch below replaces it.
        statusImage.setImageResource(R.drawable.deviceaddflow_directlyconnecttips_002_an);
        View titleBarView = rootView;
        // The title comes from a string resource, upper-cased with the default locale.
        String string = this.getString(R.string.deviceaddflow_addfail_003).toUpperCase();
        ((TextView) titleBarView.findViewById(R.id.vtxt_title)).setText(string);
		View nextBtn = rootView.findViewById(R.id.veasy_link_next);
		if (null != nextBtn) {
			nextBtn.setVisibility(View.INVISIBLE);
		}
        wifiSettingButton.setOnClickListener(new WifiSettingsOpener(this));
        if(cancelText != null){
            cancelText.setOnClickListener(new WifiSettingCancelListener(this));
        }
        // The Voxx branch tints the Wi-Fi button with buttonTintActive and buttonTintInactive; the
        // other branch uses buttonTintEnabled and buttonTintDisabled and also tints the two tip
        // images.
        if(AppConfig.isVoxx){
            TextView picHintText = (TextView)rootView.findViewById(R.id.txt_dev_setting_img_hint);
            if(picHintText != null){
                picHintText.setTextColor(ThemeColors.textColor);
            }
            TextView hintText1 = (TextView)rootView.findViewById(R.id.txt_dev_setting_wifi_1);
            hintText1.setTextColor(ThemeColors.textColor);
            TextView hintText = (TextView)rootView.findViewById(R.id.txt_dev_setting_wifi_2);
            hintText.setTextColor(ThemeColors.textColor);
            
            Drawable drawabl = (WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
            Drawable wrapDrawable = DrawableUtils.wrap(drawabl);
            ColorStateList csl1 = DrawableUtils.createStateList(ThemeColors.buttonTintActive, ThemeColors.buttonTintInactive);
            DrawableCompat.setTintList(wrapDrawable, csl1);
            wifiSettingButton.setBackground(wrapDrawable);
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            View stepBtm = rootView.findViewById(R.id.easy_link_step_btm);
            if(stepBtm != null){
            	stepBtm.setBackgroundColor(ThemeColors.bottomBarColor);
            }
            
            if(cancelText != null){
                cancelText.setTextColor(ThemeColors.cancelTextAltColor);
            }
            
        	if(AppConfig.isHiddenHint || AppConfig.isHiddenImage){
        		picHintText.setVisibility(View.INVISIBLE);
        	}
        }else{
            applyTheme(rootView);
            TextView hintText = (TextView)rootView.findViewById(R.id.txt_dev_setting_wifi_1);
            if(hintText != null){
                hintText.setTextColor(ThemeColors.textColor);
            }
            TextView hintText2 = (TextView)rootView.findViewById(R.id.txt_dev_setting_wifi_2);
            if(hintText2 != null){
                hintText2.setTextColor(ThemeColors.textColor);
            }
            //手动设置Wi-Fi按钮点击状态
            Drawable normal = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable wrapDrawable = DrawableUtils.wrap(normal);
            ColorStateList csl1 = DrawableUtils.createStateList(ThemeColors.buttonTintEnabled, ThemeColors.buttonTintDisabled);
            // The tint list is applied only if one was created; otherwise the wrapped background
            // is set without a tint.
            if(csl1 != null){
                DrawableCompat.setTintList(wrapDrawable, csl1);
            }
            if(normal != null && wifiSettingButton != null){
                wifiSettingButton.setBackground(wrapDrawable);
                wifiSettingButton.setTextColor(ThemeColors.buttonTextColor);
            }
            
           // 手动设置Wi-Fi图片
            Drawable mainImageDrawable = DrawableLoader.loadDrawable("deviceaddflow_directlyconnecttips_001");
            // Each tip image is set only when both the view and the loaded drawable exist, so a
            // missing skin asset leaves the layout's own image in place.
            if(mainImage != null && mainImageDrawable != null){
                Drawable tintedMain = DrawableUtils.wrap(mainImageDrawable);
                if(tintedMain != null){
                    DrawableCompat.setTint(tintedMain, ThemeColors.iconTint);
                }
                mainImage.setImageDrawable(tintedMain);
            }
            // 手动设置Wi-Fi图片2
            Drawable secondImageDrawable = DrawableLoader.loadDrawable("deviceaddflow_directlyconnecttips_003");
            if(secondImage != null && secondImageDrawable != null){
                Drawable tintedSecond = DrawableUtils.wrap(secondImageDrawable);
                if(tintedSecond != null){
                    DrawableCompat.setTint(tintedSecond, ThemeColors.iconTint);
                }
                secondImage.setImageDrawable(tintedSecond);
            }
            if(cancelText != null){
                cancelText.setTextColor(ThemeColors.cancelTextColor);
            }
            
            // Halo enlarges the cancel and button text, rewrites the first hint, moves the content
            // down, swaps the main image, and hides the second image and the second hint.
            if(AppConfig.isHalo){
                //Cancel字体变大
                cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                wifiSettingButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                //汉字变大
                hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                // hintText here is the first hint view, txt_dev_setting_wifi_1, since the second
                // one is hidden below; when LinkDeviceAddActivity.currentStep is 1 it gets the
                // halo2 text and status image, and on any other step the plain Halo pair.
                if(LinkDeviceAddActivity.currentStep == 1){
                    hintText.setText(this.getString(R.string.zolo_wifisetting_hint_halo2 ));
                    Drawable haloImgDrawable = DrawableLoader.loadDrawable("deviceaddflow_directlyconnecttips_002_an_halo2");
                    statusImage.setImageDrawable(haloImgDrawable);
                }else{
                    hintText.setText(this.getString(R.string.zolo_wifisetting_hint_halo ));
                    Drawable haloImgDrawable = DrawableLoader.loadDrawable("deviceaddflow_directlyconnecttips_002_an");
                    statusImage.setImageDrawable(haloImgDrawable);
                }
                
                //上边距
        		final float scale = WAApplication.instance.getResources().getDisplayMetrics().density;
        		// Converts 30 dp to pixels, rounding to the nearest: at density 2.0, 30 × 2.0 +
        		// 0.5 = 60.5, cast to 60 px.
        		int padding = (int) (30 * scale + 0.5f);
        		contentLayout.setPadding(0, padding, 0, 0);
        		
                if(mainImage != null){
                    // New layout params replace any rules the layout gave the image, leaving only
                    // wrap-content size and a 20 dp left margin (30 px at density 1.5, since 30.5
                    // is truncated).
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int leftPadding = (int) (20 * scale + 0.5f);
                    lp.setMargins(leftPadding, 0, 0, 0);
                    mainImage.setLayoutParams(lp);
                    mainImage.setImageResource(R.drawable.deviceaddflow_passwordinput_001_an);
                }

                if(secondImage != null){
                	secondImage.setVisibility(View.GONE);
                }
                
                if(wifiHintText != null){
                	wifiHintText.setVisibility(View.GONE);
                }
            }
        }

		// The back button is hidden for every theme except Halo, where it is made visible again
		// after navigation is bound.
		View backBtn = rootView.findViewById(R.id.veasy_link_prev);
		if (null != backBtn) {
			backBtn.setVisibility(View.INVISIBLE);
		}
        this.bindNavigationButtons(this.rootView);
        
        if(AppConfig.isHalo){
			View preBtn = rootView.findViewById(R.id.veasy_link_prev);
			if (null != preBtn) {
				preBtn.setVisibility(View.VISIBLE);
			}
        }
        
		return rootView;
	}


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the system Wi-Fi settings is what repeats the
        // check.
        if (WifiNetworkUtils.isTargetBssid()) {
            WAApplication.instance.selectedDevice = new DeviceItem();
            // The gateway address of the current Wi-Fi network is used as the device IP.
            String ipAddr = WifiIpUtils.getGatewayAddress(getActivity());
            WAApplication.instance.selectedDevice.ip = ipAddr;
            WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ssid = WAApplication.stripQuotes(wifiInfo.getSSID()); 
            WAApplication.instance.selectedDevice.ssid = ssid;
            WAApplication.instance.selectedDevice.name = ssid;
            // linkSsid is the value WifiConnectionWaiter compares each discovered device's SSID
            // against.
            LinkDeviceAddActivity.linkSsid = ssid;
            LinkDeviceAddActivity.linkPassword = ssid;
            // Calls the base onStepNext directly, not this class's override, because the override
            // would start a second WifiConnectionWaiter alongside the one started next.
            super.onStepNext();
            WifiConnectionWaiter watcher = new WifiConnectionWaiter(this);
            watcher.start();
        }else {
            View nextBtn = rootView.findViewById(R.id.veasy_link_next);
            if (null != nextBtn) {
                nextBtn.setVisibility(View.INVISIBLE);
            }
            wifiSettingButton.setVisibility(View.VISIBLE);
        }
    }
    
    
    
    @Override
    public void onStepBack() {
    	super.onStepBack();
    	
    	// Halo pops the back stack whenever an activity is attached; otherwise
    	// RuntimeConfig.returnToBackStack decides between popping and showing the LINK_FAILED
    	// step.
    	if(AppConfig.isHalo && getActivity() != null){
    		getActivity().getSupportFragmentManager().popBackStack();
    	} else if (RuntimeConfig.returnToBackStack) {
            getActivity().getSupportFragmentManager().popBackStack();
        }else{
            // The cast requires the host to be a LinkDeviceAddActivity.
            LinkDeviceAddActivity activity = (LinkDeviceAddActivity)getActivity();
            activity.showStep(LinkStep.LINK_FAILED);            
        }
    }
    @Override
    public void onStepNext() {
        super.onStepNext();
        // Each call starts its own polling thread with a fresh 15-second budget.
        WifiConnectionWaiter watcher = new WifiConnectionWaiter(this);
        watcher.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean clearFlow() {
        return false;
    }
}
