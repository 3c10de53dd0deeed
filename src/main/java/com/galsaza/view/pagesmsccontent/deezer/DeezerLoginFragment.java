/*
 * Collects a Deezer username and password and submits them through DeezerApi.login. The views are
 * inflated and wired once, then prefilled from the credentials stored in DeezerAccount. A click on
 * the login button reaches attemptLogin through LoginButtonClickListener. An empty field produces
 * a hint dialog that cannot be cancelled; otherwise a loading message appears and LoginCallback
 * receives the outcome, which either stores or clears the saved credentials. The back button hides
 * the soft keyboard before leaving the page.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerAccount;
import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerGetUserInfoItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.dialogutil.KeyedStringCodec;

import config.AppConfig;
import config.ThemeColors;

public final class DeezerLoginFragment extends TrackListFragment {
    Button backButton = null;
    EditText passwordField = null;
    String password;
    private Button moreButton;
    Button loginButton = null;
    EditText usernameField = null;
    String username;
    private View header;
    private TextView title = null;
    private TextView signupText = null;
    LoginCallback loginCallback;
    View.OnClickListener clickListener = new LoginButtonClickListener(this);

    @Override
    public final void applyTheme() {
        super.applyTheme();
        Drawable background =
                DrawableUtils.wrap(WAApplication.instance.getResources()
                        .getDrawable(R.drawable.btn_background));
        DrawableCompat.setTintList(background,
                DrawableUtils.createColorStateList(ThemeColors.buttonBackgroundColor,
                        ThemeColors.buttonBackgroundPressedColor));
        this.loginButton.setBackground(background);
        if (AppConfig.useButtonTextColor)
            this.loginButton.setTextColor(ThemeColors.buttonTextColor);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Wiring happens only when contentView is first inflated. applyTheme is called after
        // setupViews because it styles loginButton.
        if (contentView == null) {
            contentView = inflater
                    .inflate(R.layout.frag_rhapsody_login, null);
            setupViews();
            this.backButton.setOnClickListener(this.clickListener);
            this.loginButton.setOnClickListener(this.clickListener);
            applyTheme();
        }
        return contentView;
    }

    @Override
    public final void setupViews() {
        header = contentView.findViewById(R.id.vheader);
        backButton = ((Button) contentView.findViewById(R.id.vback));
        moreButton = ((Button) contentView.findViewById(R.id.vmore));
        title = ((TextView) contentView.findViewById(R.id.vtitle));
        usernameField = ((EditText) contentView.findViewById(R.id.et_username));
        passwordField = ((EditText) contentView.findViewById(R.id.et_passwd));
        loginButton = ((Button) contentView.findViewById(R.id.vconfirm));
        signupText = ((TextView) contentView.findViewById(R.id.vsignup));
        title.setText(resources.getString(R.string.deezer_login).toUpperCase());
        moreButton.setVisibility(View.INVISIBLE);
        style(contentView);
        DeezerGetUserInfoItem savedCredentials = DeezerAccount.getInstance()
                .getCredentials();
        // Prefills the fields only when the saved user name and password are both non-empty;
        // otherwise the fields stay blank.
        if ( (savedCredentials != null) && (!StringUtils.isEmpty(
                savedCredentials.userName)) && (!StringUtils.isEmpty(
                savedCredentials.userPassword))) {
            usernameField.setText(savedCredentials.userName);
            passwordField.setText(savedCredentials.userPassword);
        }
    }

    /**
     * Builds a single-button message dialog that closes only through its button, because touches
     * outside the dialog and back presses are disabled. show() runs first, so the dialog's views
     * exist when the texts are set.
     */
    private void showDialog(String title, String message, String buttonLabel) {
        MessageDialog dialog = new MessageDialog(getActivity(), R.style.CustomDialog);
        dialog.show();
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        // Keeps the dialog's default button label when buttonLabel is empty or the button is not
        // present.
        if ( (dialog.singleButton != null) && (!StringUtils.isEmpty(buttonLabel)))
            dialog.singleButton.setText(buttonLabel);
        dialog.setTwoButtonMode(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMainClickListener(new DialogDismissListener(this, dialog));
    }

    /**
     * Static entry point used by LoginButtonClickListener. The username is checked before the
     * password, so when both fields are empty only the username message appears.
     */
    static void attemptLogin(DeezerLoginFragment fragment) {
        // The raw field text is stored on the fragment; on success LoginCallback saves exactly
        // these values.
        fragment.username = fragment.usernameField.getText().toString();
        fragment.password = fragment.passwordField.getText().toString();
        if ( (fragment.username != null) && (fragment.username.length() != 0)) {
            if ( (fragment.password != null) && (fragment.password.length() != 0)) {
                // Only the copy sent to DeezerApi passes through KeyedStringCodec with a fixed key
                // character; fragment.password keeps the typed text.
                String password
                        = KeyedStringCodec.decodeString(fragment.password,
                        '\u1e00');
                // Loading message with a 20000 ms argument, longer than the 15000 ms used on the
                // genre page.
                fragment.showLoadingDelayed(fragment.resources.getString(R.string.Log_in____),
                        20000L);
                // The callback is created once, on the first attempt, and reused for later
                // attempts.
                if (fragment.loginCallback == null)
                    fragment.loginCallback = new LoginCallback(fragment);
                DeezerApi.getInstance().login("Deezer",
                        fragment.username, password, "", fragment.loginCallback);
            }
            else
                fragment.showDialog(fragment.resources.getString(R.string.Hint),
                        fragment.resources.getString(R.string.The_password_can_not_be_empty),
                        fragment.resources.getString(R.string.global_confirm));
        }
        else
            fragment.showDialog(fragment.resources.getString(R.string.Hint),
                    fragment.resources.getString(R.string.The_username_can_not_be_empty),
                    fragment.resources.getString(R.string.global_confirm));
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the bottom player footer visible while this page is shown.
        BottomPlayFragment.setFooterVisible(true);
    }

    /**
     * Hides the soft keyboard using the window token of the username field if that field is
     * activated, otherwise of the password field. It does nothing when there is no
     * InputMethodManager or it is not active. The string "input_method" is the value of
     * Context.INPUT_METHOD_SERVICE.
     */
    protected final void hideKeyboard() {
        InputMethodManager inputMethodManager
                = (InputMethodManager) getActivity()
                .getSystemService("input_method");
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            EditText editText = (usernameField.isActivated() ? usernameField : passwordField);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
