/*
 * Shows the success page after a device joins Wi-Fi directly. It names the phone's current
 * network, fills in the device's signal strength when the status request answers, and on Next
 * either asks for a device name or moves on to Alexa setup. SignalStrengthListener writes into the
 * strengthTip, strengthIcon and strengthTipWeak fields, so onCreateView must bind them before it
 * sends the request. Alexa results come back through AlexaAuthResultHandler and
 * AuthSuccessRunnable, which call showAlexaReadyInfo on this fragment's handler. Returning from
 * the naming screen either resumes the same Alexa path or closes the activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceApi;
import com.galsaza.action.alexa.AlexaManager;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.WifiSource;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.amazon.AlexaDeviceState;
import com.galsaza.view.pagesmsccontent.amazon.AlexaReadyInfoFragment;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

public final class DirectConnectSuccessFragment extends EasyLinkBaseFragment {
	/**
	 * The view tree is inflated only once, and later onCreateView calls rebind the same tree.
	 */
	View rootView;
	FrameLayout successBox;
	TextView strengthTip, strengthTipWeak;
	ImageView strengthIcon;
	private Button nextButton;
	Resources resources = WAApplication.instance.getResources();
	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs the fragment, and
	 * the Alexa callbacks post their results through it.
	 */
	Handler handler = new Handler();
	private TextView hintView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.frag_direct_connect_success, null);
		}
		this.successBox = (FrameLayout) this.rootView.findViewById(R.id.vezlink_success_box);
		this.strengthTip = (TextView) this.rootView.findViewById(R.id.wifi_strength_tip);
		this.strengthTipWeak = (TextView) this.rootView.findViewById(R.id.wifi_strength_tip_wifiweak);
		ViewUtils.setText(this.strengthTipWeak, R.string.newui170516_success_txt01);
		// Stays hidden until SignalStrengthListener reports a level of 50 or less.
		this.strengthTipWeak.setVisibility(View.INVISIBLE);
		this.strengthIcon = (ImageView) this.rootView.findViewById(R.id.wifi_strength);
		this.nextButton = (Button) this.rootView.findViewById(R.id.btn_connect_success_next);
		this.hintView = (TextView) this.rootView.findViewById(R.id.vezlink_success_hinta);

		WifiManager wifi = (WifiManager)WAApplication.instance.getSystemService(WAApplication.WIFI_SERVICE);
		WifiInfo wifiInfo = wifi.getConnectionInfo();
		String wifiName = "";
		if (wifiInfo != null) {
			wifiName = wifiInfo.getSSID();
		}
		// Only a null SSID skips the hint. When there is no connection info, the hint is still
		// filled in, with an empty network name.
		if (wifiName != null) {
			wifiName = WAApplication.stripQuotes(wifiName);
			if (this.hintView != null) {
				String pattern = WAApplication.instance.getString(R.string.deviceaddflow_addsucess_002);
				String desc = String.format(pattern, wifiName);
				ViewUtils.setText(this.hintView, desc);
			}
		}

		String strengthStringPattern = this.strengthTip.getText().toString();
		// The layout text holds a %STRENGTH% marker, which becomes the literal Loading.
		// SignalStrengthListener later searches for Loading to insert the percentage, so the two
		// literals must stay in step.
		String strengthString = strengthStringPattern.replace("%STRENGTH%", "Loading");
		ViewUtils.setText(this.strengthTip, strengthString);

		// Assumes the host activity is LinkDeviceAddActivity, and any other host throws
		// ClassCastException.
		final DeviceItem deviceItem = ((LinkDeviceAddActivity) getActivity()).getSelectedDevice();

		View tv_title = this.rootView.findViewById(R.id.vtxt_title);
		tv_title.setVisibility(View.VISIBLE);
		View btn_next = this.rootView.findViewById(R.id.veasy_link_next);
		if (btn_next != null) {
			btn_next.setVisibility(View.INVISIBLE);
		}
		View btn_prev = this.rootView.findViewById(R.id.veasy_link_prev);
		if (btn_prev != null) {
			btn_prev.setVisibility(View.INVISIBLE);
		}
		
		{
			View easyLinkHeaderView = this.rootView;
			String pattern = this.resources.getString(R.string.deviceaddflow_addsucess_001);
			String desc = pattern.toUpperCase();

			TextView headerTextView;
			headerTextView = (TextView) easyLinkHeaderView.findViewById(R.id.vtxt_title);
			headerTextView.setText(desc);
		}

		// Sent after the strength views are bound because the reply writes into them. A failure
		// leaves Loading in place.
		DeviceApi.getDeviceStatus(deviceItem, new SignalStrengthListener(this));

		{
			this.nextButton.setOnClickListener(new StepNextClickListener(this));
		}

		// Theme mode uses the primary button tints and the themed footer color. Default mode uses
		// the secondary tints, the alternate footer color and explicit text colors. Both modes
		// tint a fresh btn_background drawable.
		if (AppConfig.themeEnabled) {
			// View background
			this.rootView.setBackgroundColor(ThemeColors.background);
			this.hintView.setTextColor(ThemeColors.accent);
			// Hint view
			this.strengthTipWeak.setTextColor(ThemeColors.accent);
			// Next button
			Drawable drawable = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
			DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.primaryButtonTint, ThemeColors.primaryButtonTintDisabled));
			this.nextButton.setBackground(drawable);
			// Footer
			View mStep = this.rootView.findViewById(R.id.easy_link_step_btm);
			mStep.setBackgroundColor(ThemeColors.footerBackground);
		} else {
			this.hintView.setTextColor(ThemeColors.accent);
			this.strengthTip.setTextColor(ThemeColors.secondaryText);
			this.strengthTipWeak.setTextColor(ThemeColors.secondaryText);
			Drawable selector = new ColorDrawable(ThemeColors.footerBackgroundAlt);
			View view = this.rootView.findViewById(R.id.easy_link_step_btm);
			if (view != null) {
				view.setBackgroundDrawable(selector);
			}
			this.nextButton.setTextColor(ThemeColors.buttonText);
			Drawable drawable = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
			DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.secondaryButtonTint, ThemeColors.secondaryButtonTintDisabled));
			this.nextButton.setBackground(drawable);
		}
		return rootView;
	}
	
	@Override
	public void onStepNext() {
		super.onStepNext();
		final LinkDeviceAddActivity activity = (LinkDeviceAddActivity) getActivity();
		final DeviceItem deviceItem = activity.getSelectedDevice();
		if (deviceItem != null) {
			// A name made only of spaces, or one identical to ssid, counts as unnamed.
			if (deviceItem.name.trim().length() == 0 || deviceItem.name.equals(deviceItem.ssid)) {
				// The device is handed to the alias screen through a static field rather than
				// through the intent.
				AliasSettingActivity.wifiSource = new WifiSource("upnp", deviceItem);
				Intent intent = new Intent(getActivity(), AliasSettingActivity.class);
				intent.putExtra("fromWPS", "fromWPS");
				// Request code 1 is the code that onActivityResult checks for.
				startActivityForResult(intent, 1);
			} else {
				// From here on the code uses the app-wide selected device, not the activity's
				// deviceItem checked above. If that device is null, nothing happens and the page
				// stays open.
				DeviceItem device = WAApplication.instance.selectedDevice;
				if (null != device) {
					Log.i("AMAZON_Alexa", "deviceItem.Name: " + device.name + "   " + device.devStatus.essid);
					// An empty ESSID or a disabled Alexa runtime flag ends the flow by closing the
					// activity.
					if (TextUtils2.StringUtils.isEmpty(WAApplication.instance.selectedDevice.devStatus.essid) || !RuntimeConfig.alexaEnabled) {
						getActivity().finish();
					} else {
						// The result arrives asynchronously through AlexaAuthResultHandler.
						AlexaManager.fetchUserInfo(device, "ALEXA", new AlexaAuthResultHandler(this, device));
					}
				}
			}
		}

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 with result 2 continues. With the Alexa extra it goes on to Alexa setup,
		// and every other outcome closes the activity.
		if (requestCode == 1 && resultCode == 2) {
			if (data.hasExtra("Alexa")) {
				final LinkDeviceAddActivity activity = (LinkDeviceAddActivity) getActivity();
				DeviceItem deviceItem = activity.getSelectedDevice();
				if (null != deviceItem) {
					AlexaManager.fetchUserInfo(deviceItem, "ALEXA", new AlexaAuthResultHandler(this, deviceItem));
				}
			} else {
				getActivity().finish();
			}
		} else {
			getActivity().finish();
		}
	}

	// Opens the Alexa ready screen for the given device inside the link activity
	static void showAlexaReadyInfo(DirectConnectSuccessFragment fragment, DeviceItem deviceItem, boolean switchMode) {
		AlexaReadyInfoFragment readyFragment = new AlexaReadyInfoFragment();
		AlexaDeviceState linkDeviceState = new AlexaDeviceState();
		linkDeviceState.device = deviceItem;
		// mode carries the container id vlink_add_frame.
		linkDeviceState.mode = R.id.vlink_add_frame;
		readyFragment.setDeviceInfo(linkDeviceState);
		// Receives true for the login status and false for not login, as decided in
		// AuthSuccessRunnable.
		readyFragment.setSwitchMode(switchMode);
		readyFragment.setLinked(true);
		((LinkDeviceAddActivity) fragment.getActivity()).showFragment(readyFragment, false);
	}

	@Override
	public void onStepBack() {
		super.onStepBack();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the alias screen.
		deleteSavedWifiConfig();
	}
	
}
