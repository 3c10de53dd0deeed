/*
 * Shows the login form, made of username and password fields, a login button, a back button and a
 * sign-up link. The view is inflated once, filled from stored login info when both values are
 * present, and then themed. Both buttons share LoginClickListener, which drives the login through
 * LoginCallback, UserInfoCallback and UserInfoPostTask using this fragment's fields. The player
 * footer is shown once the activity is created and hidden on destroy.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.LoginListener;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.RhapsodyGetUserInfoItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import config.AppConfig;
import config.ThemeColors;

public final class RhapsodyLoginFragment extends RhapsodyContentFragment
{
  /**
   * Last typed credentials, set by LoginClickListener and saved by LoginCallback after a
   * successful login.
   */
  String username;
  String password;
  private Button moreButton;
  Button backButton = null;
  private TextView titleView = null;
  EditText usernameField = null;
  EditText passwordField = null;
  Button loginButton = null;
  private TextView signUpView = null;
  /**
   * The listeners are built with this fragment so the helper classes can read and update its
   * fields.
   */
  View.OnClickListener hintListener = new HintDismissListener(this);
  View.OnClickListener clickListener = new LoginClickListener(this);
  LoginListener loginCallback = new LoginCallback(this);

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    if (contentView == null)
    {
      contentView = inflater.inflate(R.layout.frag_rhapsody_login, null);
      setupViews();
      backButton.setOnClickListener(clickListener);
      loginButton.setOnClickListener(clickListener);
      applyTheme();
    }
    return contentView;
  }

  @Override
  public final void setupViews()
  {
    backButton = ((Button)contentView.findViewById(R.id.vback));
    moreButton = ((Button)contentView.findViewById(R.id.vmore));
    titleView = ((TextView)contentView.findViewById(R.id.vtitle));
    usernameField = ((EditText)contentView.findViewById(R.id.et_username));
    passwordField = ((EditText)contentView.findViewById(R.id.et_passwd));
    loginButton = ((Button)contentView.findViewById(R.id.vconfirm));
    signUpView = ((TextView)contentView.findViewById(R.id.vsignup));
    moreButton.setVisibility(View.INVISIBLE);
    style(contentView);
    titleView.setText(resources.getString(R.string.napster_login).toUpperCase());
    String noAccountText = resources.getString(R.string.Do_not_have_an_account);
    String signUpText = resources.getString(R.string.Sign_up_now);
    signUpView.setText(noAccountText + " ");
    signUpView.setTextColor(ThemeColors.textColor);
    SpannableString signUpLink = new SpannableString(signUpText);
    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span covers the whole sign-up text, which
    // is appended after the plain lead-in.
    signUpLink.setSpan(new SignUpSpan(this), 0, signUpText.length(), 33);
    signUpView.append(signUpLink);
    // A zero highlight color hides the tap highlight, and LinkMovementMethod is what lets the
    // ClickableSpan receive taps.
    signUpView.setHighlightColor(0);
    signUpView.setMovementMethod(LinkMovementMethod.getInstance());
    LoginStore.getInstance();
    RhapsodyGetUserInfoItem loginInfo = LoginStore.loadDefaultLoginInfo();
    // The fields are prefilled only when the stored info has both a username and a password.
    if ((loginInfo != null) && (!StringUtils.isEmpty(loginInfo.username)) && (!StringUtils.isEmpty(loginInfo.password)))
    {
      usernameField.setText(loginInfo.username);
      passwordField.setText(loginInfo.password);
    }
  }

  /**
   * Tints the two field icons with the text color and sets them as left drawables, skipping an
   * icon when its drawable or tint wrapper is null. The login button gets a tint list with
   * separate normal and pressed colors.
   */
  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void applyTheme()
  {
    super.applyTheme();
    Drawable userIcon = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_iheartlogin_003);
    Context context = WAApplication.instance;
    int i = ThemeColors.textColor;
    Drawable tintedIcon;
    if (userIcon == null)
    {
      tintedIcon = null;
    }
    else
    {
      tintedIcon = DrawableUtils.tintWrap(userIcon);
      if (tintedIcon != null)
        DrawableCompat.setTint(tintedIcon, i);
    }
    if (tintedIcon != null)
      usernameField.setCompoundDrawablesWithIntrinsicBounds(tintedIcon, null, null, null);
    usernameField.setTextColor(ThemeColors.textColor);
    userIcon = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_iheartlogin_005);
    context = WAApplication.instance;
    i = ThemeColors.textColor;
    if (userIcon == null)
    {
      tintedIcon = null;
    }
    else
    {
      tintedIcon = DrawableUtils.tintWrap(userIcon);
      if (tintedIcon != null)
        DrawableCompat.setTint(tintedIcon, i);
    }
    if (tintedIcon != null)
      passwordField.setCompoundDrawablesWithIntrinsicBounds(tintedIcon, null, null, null);
    passwordField.setTextColor(ThemeColors.textColor);
    userIcon = DrawableUtils.tintWrap(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
    DrawableCompat.setTintList(userIcon, DrawableUtils.createTintColorList(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor));
    loginButton.setBackground(userIcon);
    // The button text color is changed only when the app config asks for it.
    if (AppConfig.useButtonTextColor)
      loginButton.setTextColor(ThemeColors.buttonTextColor);
  }

  /**
   * Attaches the same shared listener as onCreateView.
   */
  @Override
  public final void setupListeners()
  {
    backButton.setOnClickListener(clickListener);
    loginButton.setOnClickListener(clickListener);
  }

  /**
   * Hides the soft keyboard using the window token of the username field when it is activated,
   * otherwise that of the password field; flag 2 is HIDE_NOT_ALWAYS.
   */
  protected final void hideKeyboard()
  {
    InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService("input_method");
    if (inputManager != null & inputManager.isActive())
    {
      EditText focusedField = usernameField;
      if (!usernameField.isActivated())
        focusedField = passwordField;
      inputManager.hideSoftInputFromWindow(focusedField.getWindowToken(), 2);
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // The footer stays visible while this page is shown and is hidden again in onDestroy.
    BottomPlayFragment.setFooterVisible(true);
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    BottomPlayFragment.setFooterVisible(false);
  }
}
