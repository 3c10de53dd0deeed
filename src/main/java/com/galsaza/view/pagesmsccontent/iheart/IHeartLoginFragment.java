/*
 * Collects an email and password for iHeartRadio, and LoginSubmitClickListener validates and
 * submits them. setupViews prefills the fields from IHeartUserStore when the active device has a
 * player status whose uuid has a stored EmailCredential. A shared TextWatcher is attached to both
 * fields. updateLoginButtonState enables the login button only while both trimmed fields are
 * non-empty. The listener and callback objects are package-visible fields built at construction,
 * and the helper classes read the view fields directly, so setupViews must run before
 * setupListeners or any click.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartLoginListener;
import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.action.iheartradio.IHeartRadioLoginManager;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.model.m.ContentHolder;
import com.galsaza.model.m.EmailCredential;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;

import java.util.Observable;

public final class IHeartLoginFragment extends IHeartBaseFragment {
	private Button backButton;
	private Button moreButton;
	private TextView titleView;
	/**
	 * These package-visible fields are read directly by the listener classes in this package.
	 */
	EditText emailField;
	EditText passwordField;
	Button loginButton;
	Activity activity;
	/**
	 * Set in setupViews; it stays null when the device or its status is missing.
	 */
	private ContentHolder credential = null;

	private Context context;

	public IHeartLoginFragment() {
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		activity = getActivity();
		context = activity.getApplicationContext();
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				"index", Context.MODE_WORLD_READABLE);
		int i = sharedpreferences.getInt("index", 0);
		// first launch only: remember it and register the radio client once
		if (i == 0) {
			android.content.SharedPreferences.Editor editor = sharedpreferences
					.edit();
			i++;
			editor.putInt("index", i);
			editor.commit();
			IHeartClient.registerRadioClient(new LoginLoadCallback(this));
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		// The view is inflated and wired only once; the login button background set here is
		// replaced in onActivityCreated when the button is disabled.
		if (contentView == null) {
			contentView = layoutinflater.inflate(
					R.layout.frag_niheartradio_login_request_page, null);
			setupViews();
			setupListeners();
			super.applyTheme();
			loginButton
					.setBackgroundResource(R.drawable.iheart_button_4_select);
		}
		return contentView;
	}

	@Override
	@TargetApi(16)
	public void setupViews() {
		contentView.findViewById(R.id.vheader).setBackground(null);
		backButton = (Button) contentView.findViewById(R.id.vback);
		moreButton = (Button) contentView.findViewById(R.id.vmore);
		titleView = (TextView) contentView.findViewById(R.id.vtitle);
		titleView
				.setText(resources
						.getString(R.string.sourcemanage_iheart_custom_008));
		moreButton.setText(resources.getString(R.string.pandora_login_confirm));
		moreButton.setBackgroundDrawable(null);
		moreButton.setTextSize(20F);
		moreButton.setTextColor(resources.getColor(R.color.white));
		moreButton.setPadding(10, 10, 10, 10);
		// moreButton is styled as a plain text button but kept invisible.
		moreButton.setVisibility(View.INVISIBLE);
		emailField = (EditText) contentView
				.findViewById(R.id.iheart_accont_edit);
		passwordField = (EditText) contentView
				.findViewById(R.id.iheart_password_edit);
		loginButton = (Button) contentView.findViewById(R.id.btn_iheart_login);
		DeviceItem deviceinfo = WAApplication.instance.activeDevice;
		PlayerStatus status = null;
		if (deviceinfo != null)
			status = deviceinfo.playerStatus;
		// With no active device or no player status, both fields start blank.
		if (status == null) {
			emailField.setText("");
			passwordField.setText("");
		} else {
			String uuid = status.getUuid();
			IHeartUserStore.getInstance();
			// Credentials are looked up by device uuid; only an EmailCredential fills the fields,
			// and any other type or null leaves them blank.
			credential = IHeartUserStore.loadLoginStatus(uuid);
			if (credential != null && (credential instanceof EmailCredential)) {
				String email = ((EmailCredential) credential).email;
				String password = ((EmailCredential) credential).password;
				emailField.setText(email);
				passwordField.setText(password);
			} else {
				emailField.setText("");
				passwordField.setText("");
			}
		}
	}

	/**
	 * Returns the active device's player status, or null when no device is active.
	 */
	static PlayerStatus getPlayerStatus() {
		DeviceItem deviceinfo = WAApplication.instance.activeDevice;
		return deviceinfo != null ? deviceinfo.playerStatus : null;
	}

	/**
	 * Nothing happens unless the fragment has a handler. In alarm mode the selected device is
	 * checked, otherwise the active one, and the result goes to serviceCallback.
	 */
	static void requestUserInfo(IHeartLoginFragment fragment) {
		if (fragment.handler != null) {
			// stop waiting for the answer after 20 seconds
			fragment.handler.postDelayed(new HideLoadingTaskRunnable(fragment),
					20000L);
			DeviceItem deviceinfo;
			if (fragment.alarmMode)
				deviceinfo = WAApplication.instance.selectedDevice;
			else
				deviceinfo = WAApplication.instance.activeDevice;
			IHeartRadioLoginManager.getInstance().checkLogin(deviceinfo, "iHeartRadio",
					fragment.serviceCallback);
		}
	}

	/**
	 * Submit handler attached to loginButton in setupListeners; field initializers run before the
	 * constructor body, so it exists by then.
	 */
	View.OnClickListener initViews = new LoginSubmitClickListener(this);

	/**
	 * The enabled state and the drawable change together: the select drawable when enabled, the
	 * default drawable when disabled.
	 */
	private void setLoginButtonEnabled(boolean flag) {
		if (flag) {
			loginButton.setEnabled(true);
			loginButton
					.setBackgroundResource(R.drawable.iheart_button_4_select);
		} else {
			loginButton.setEnabled(false);
			loginButton
					.setBackgroundResource(R.drawable.iheart_button_3_default);
		}
	}

	/**
	 * Example: email "a@b" with password "   " trims to an empty password, so the button is
	 * disabled.
	 */
	final void updateLoginButtonState() {
		String s = emailField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		if (s.equals("") || password.equals(""))
			setLoginButtonEnabled(false);
		else
			setLoginButtonEnabled(true);
	}

	/**
	 * Used as the retry action of the email and password error dialogs.
	 */
	View.OnClickListener retryListener = new LoginCancelClickListener(
			this);

	/**
	 * Receives the result of logInWithCredentials sent from LoginSubmitClickListener.
	 */
	IHeartLoginListener loginRequestCallback = new IHeartLoginCallback(this);

	/**
	 * Receives the result of the checkLogin call in requestUserInfo.
	 */
	IHeartUserInfoListener serviceCallback = new IHeartUserInfoCallback(this);

	/**
	 * One watcher instance is shared by both input fields.
	 */
	private TextWatcher passwordWatcher = new SearchTextWatcher(this);

	/**
	 * Does nothing when the input method service is missing or inactive.
	 */
	protected final void hideKeyboard(EditText edittext) {
		InputMethodManager inputmethodmanager = (InputMethodManager) context
				.getSystemService("input_method");
		if (inputmethodmanager != null && inputmethodmanager.isActive())
			inputmethodmanager.hideSoftInputFromWindow(
					edittext.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void setupListeners() {
		// Requires setupViews to have run, because every field used here is assigned there.
		loginButton.setOnClickListener(initViews);
		backButton.setOnClickListener(new LoginBackClickListener(this));
		emailField.addTextChangedListener(passwordWatcher);
		passwordField.addTextChangedListener(passwordWatcher);
	}

	@Override
	public void applyTheme() {
		super.applyTheme();
		// After the base theme is applied, the login button gets the select drawable whatever its
		// enabled state.
		loginButton.setBackgroundResource(R.drawable.iheart_button_4_select);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// This runs after setupViews has prefilled the fields, so stored credentials enable the
		// button right away.
		updateLoginButtonState();
		BottomPlayFragment.setFooterVisible(true);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
		if (data instanceof MenuEvent) {
			EventType eventType = EventType.TYPE_IHEARTRDIO_CHANGED;
		}
	}

}
