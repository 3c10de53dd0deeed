/*
 * Shows the device name, Back and Retry buttons and a status line for the token step that follows
 * the login page. It is created with an authorization code or, from LoginHandler, with no config.
 * onCreateView inflates the layout once, then runs setupViews, setupListeners and applyTheme in
 * that order, because the later two use the views that setupViews looks up. Callers fill device,
 * authInfo, deviceConfig and the easy-link flag before the fragment is shown. refreshStatus then
 * posts TokenUpdateRunnable only when all of them are present, and UpdateTextTask otherwise.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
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
import com.galsaza.app.WAApplication;
import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.model.server.ServerConfig;
import com.galsaza.view.alarm.util.StringUtils;

import config.AppConfig;
import config.ThemeColors;

public final class AmazonLoginFailedFragment extends AlexaHeaderFragment {
	private Resources resources = null;
	private View rootView = null;
	Button nextButton = null;
	Handler handler = new Handler();
    Button prevButton = null;
	AlexaDeviceState device = null;
    TextView statusText = null;
	/**
	 * Both callbacks expose resetRetryCount, which RetryClickListener calls on each of them before
	 * every manual retry.
	 */
	SetTokenCallback retryHandler = new SetTokenCallback(this);
	TokenCallback loginAction = new TokenCallback(this);
	/**
	 * Copied from the login fragment so that later screens can tell the easy-link flow from normal
	 * navigation.
	 */
	private boolean fromEasyLink = false;
	AmazonAuthInfo authInfo = null;
	private Drawable alexaIcon = null;
	private Drawable jamIcon = null;
	private Drawable alexaIconAlt = null;
	ImageView imageLeft = null;
	ImageView imageRight = null;
	ServerConfig deviceConfig = null;
	/**
	 * Like timeoutMessage, this stays empty until setupViews reads it from resources.
	 */
	String loggingInMessage = "";
	private Button alexaSettingButton;
	private TextView deviceNameText = null;
	String timeoutMessage = "";

	@Override
	public final void setupViews() {
		resources = WAApplication.instance.getResources();
		prevButton = (Button) rootView.findViewById(R.id.vbtn_prev);
		nextButton = (Button) rootView.findViewById(R.id.vbtn_next);
		statusText = (TextView) rootView.findViewById(R.id.vtxt1);
		imageLeft = (ImageView) rootView.findViewById(R.id.vimg1);
		imageRight = (ImageView) rootView.findViewById(R.id.vimg2);
		deviceNameText = (TextView) rootView.findViewById(R.id.device_name);
		alexaSettingButton = (Button) rootView.findViewById(R.id.alexa_setting);
		ViewUtils.setText(prevButton, resources.getString(R.string.global_back));
		ViewUtils.setText(nextButton, resources.getString(R.string.global_retry));
		// Drawables are looked up by name and may come back null; the guards below then leave that
		// image's background unchanged.
		alexaIcon = DrawableLoader.loadDrawable("sourcemanage_amazon_alexa_012");
		jamIcon = DrawableLoader.loadDrawable("sourcemanage_amazon_jam_004");
		alexaIconAlt = DrawableLoader.loadDrawable("sourcemanage_amazon_alexa_003");
		if (alexaIconAlt != null) {
			imageRight.setBackgroundDrawable(alexaIconAlt);
		}
		if (alexaIcon != null) {
			imageLeft.setBackgroundDrawable(alexaIcon);
		}
		timeoutMessage = resources.getString(R.string.Amazon_login_timeout);
		loggingInMessage = resources.getString(R.string.Logging_into_Amazon);
		// Falls back to the uuid when the name is empty, so a device named "" shows its uuid
		// instead of a blank label.
		if (!(device == null || device.device == null)) {
			String deviceName = device.device.name;
			if (StringUtils.isEmpty(deviceName)) {
				deviceName = device.device.uuid;
			}
			if (deviceNameText != null) {
				ViewUtils.setText(deviceNameText, deviceName);
			}
		}
		// The settings button is hidden here, so the listener that setupListeners attaches to it
		// cannot be clicked while this screen shows.
		if (alexaSettingButton != null) {
			alexaSettingButton.setVisibility(View.GONE);
		}
		LinearLayout deviceNameBlock = (LinearLayout) rootView.findViewById(R.id.ll_devname);
		if (deviceNameBlock != null) {
			// The cast requires the name block's parent to be a RelativeLayout; adding
			// CENTER_IN_PARENT centres it in that parent.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) deviceNameBlock.getLayoutParams();
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			deviceNameBlock.setLayoutParams(params);
		}
		style(rootView);
	}

	/**
	 * Does nothing while detached (getActivity() null); the retry flag is passed only to
	 * TokenUpdateRunnable, and the fallback text task ignores it.
	 */
	final void refreshStatus(final boolean retry) {
		if (this.getActivity() != null) {
			if (device == null || device.device == null || authInfo == null || deviceConfig == null) {
				this.getActivity().runOnUiThread(new UpdateTextTask(this));
			} else {
				this.getActivity().runOnUiThread(new TokenUpdateRunnable(this, retry));
			}
		}
	}

	@Override
	public final void applyTheme() {
		// Later lines use nextButton without a check, and the theme branches also use statusText
		// and prevButton, so setupViews must have found them.
		if (statusText != null) {
			statusText.setTextColor(ThemeColors.bodyTextColor);
		}
		// Each button gets its own drawable, wrapped for tinting, with buttonColor as the normal
		// colour and pressedTintColor when pressed.
		Drawable color = WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1);
		color = DrawableUtils.wrapForTint(color);
		DrawableCompat.setTintList(color, DrawableUtils.colorStateList(ThemeColors.buttonColor, ThemeColors.pressedTintColor));
		if (prevButton != null) {
			prevButton.setBackground(color);
		}
		color = WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button2);
		color = DrawableUtils.wrapForTint(color);
		DrawableCompat.setTintList(color, DrawableUtils.colorStateList(ThemeColors.buttonColor, ThemeColors.pressedTintColor));
		nextButton.setBackground(color);
		nextButton.setTextColor(ThemeColors.buttonColor);
		// altColorScheme wins over largeTextLayout; when neither flag is set, only the tinting
		// above applies.
		if (AppConfig.altColorScheme) {
			statusText.setTextColor(ThemeColors.altTextColor);
			rootView.setBackgroundColor(ThemeColors.altBgColor);
		} else if (AppConfig.largeTextLayout) {
			statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
			statusText.setTextColor(ThemeColors.bodyTextColor);
			prevButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
			prevButton.setTextColor(ThemeColors.buttonTextColor);
			nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
			nextButton.setTextColor(ThemeColors.buttonTextColor);
			rootView.setBackgroundColor(ThemeColors.contentBgColor);
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift; both
	 * buttons always share one state.
	 */
	final void setButtonsState(boolean visible, boolean enabled) {
		prevButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		nextButton.setVisibility(!visible ? View.INVISIBLE : View.VISIBLE);
		prevButton.setEnabled(enabled);
		nextButton.setEnabled(enabled);
	}

	/**
	 * Unlike refreshStatus, this has no attachment check, so it must only be called while
	 * getActivity() is non-null.
	 */
	final void showLoginSucceeded() {
		this.getActivity().runOnUiThread(new LoginSucceededTask(this));
	}

	final void showLoginFailed() {
		this.getActivity().runOnUiThread(new UpdateTextTask(this));
	}

	/**
	 * Uses the same four presence checks as refreshStatus but posts TokenRequestRunnable, which
	 * takes no retry flag.
	 */
	final void retryToken() {
		if (this.getActivity() != null) {
			if (device != null && device.device != null && authInfo != null && deviceConfig != null) {
				this.getActivity().runOnUiThread(new TokenRequestRunnable(this));
			} else {
				this.getActivity().runOnUiThread(new UpdateTextTask(this));
			}
		}
	}

	final void postUpdateText() {
		this.getActivity().runOnUiThread(new UpdateTextTask(this));
	}

	@Override
	public final void setupListeners() {
		prevButton.setOnClickListener(new LoginFailedBackClickListener(this));
		nextButton.setOnClickListener(new RetryClickListener(this));
		if (alexaSettingButton != null) {
			alexaSettingButton.setOnClickListener(new AlexaSettingsLauncher(this));
		}
	}

	public final void setAuthInfo(AmazonAuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	public final void setFromEasyLink(boolean fromEasyLink) {
		this.fromEasyLink = fromEasyLink; 
	}

	public final boolean isFromEasyLink() {
		return this.fromEasyLink;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshStatus(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is kept across view recreation, so inflation happens once; the setup steps
		// below still re-run and look up the same views again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_amazon_alexa_login_failed, null);
		}
		this.setupViews();
		this.setupListeners();
		this.applyTheme();
		return rootView;
	}
}
