/*
 * Shows the Pandora login form and fills it in from stored credentials or persisted values.
 * Submitting goes through PandoraLoginSubmitListener, which shows a wait message, posts a timeout
 * on this fragment's handler and calls PandoraLogin with the shared callback. PandoraLoginCallback
 * clears that handler on reply and, on success, switches to the Pandora menu. Back leads to the
 * start or menu screen, and the open link toggles the agent panel.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRScrollView;
import com.pulltorefresh.library.view.p;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.pandora.PandoraAccount;
import com.galsaza.action.pandora.PandoraCallback;
import com.galsaza.action.pandora.PandoraLogin;
import com.galsaza.app.WAApplication;

import java.util.Observable;

import config.ThemeColors;

public final class PandoraLoginFragment extends PandoraBaseFragment
{
  EditText agentField;
  /**
   * The panel with the agent and port fields, shown or hidden by PandoraAgentToggleListener.
   */
  LinearLayout agentLayout;
  TextView countryHint;
  final int downIcon = R.drawable.icon_pandora_down;
  Button loginButton;
  PTRScrollView scrollView;
  TextView titleText;
  Button backButton;
  Button moreButton;
  TextView openLink;
  TextView labelText = null;
  PandoraLogin login;
  /**
   * Set to the username and password of the latest submitted login.
   */
  String lastUsername = "";
  String lastPassword = "";
  final int rightIcon = R.drawable.icon_pandora_right;
  PandoraCallback callback;
  EditText passwordField;
  TextView regAccountText = null;
  Resources resources = null;
  EditText portField;
  EditText usernameField;
  /**
   * Created with the fragment on the constructing thread; it carries the login timeout and success
   * tasks, and the callback clears it.
   */
  Handler handler = new Handler();

  public PandoraLoginFragment()
  {
    // One callback per fragment is passed to every login request it makes.
    this.callback = new PandoraLoginCallback(this);
  }

  /**
   * Requires setupViews to have run first, since it uses the fields that setupViews looks up.
   */
  @Override
  public final void applyTheme()
  {
    this.usernameField.setTextColor(ThemeColors.contentTextColor);
    this.passwordField.setTextColor(ThemeColors.contentTextColor);
    this.agentField.setTextColor(ThemeColors.contentTextColor);
    this.portField.setTextColor(ThemeColors.contentTextColor);
    this.labelText.setTextColor(ThemeColors.contentTextColor);
    this.openLink.setTextColor(ThemeColors.contentTextColor);
    this.countryHint.setTextColor(ThemeColors.contentTextColor);
    this.regAccountText.setTextColor(ThemeColors.contentTextColor);
  }

  /**
   * Lets the agent toggle listener reach the private icon setter.
   */
  static void updateOpenIcon(PandoraLoginFragment fragment, int iconRes)
  {
    fragment.setOpenIcon(iconRes);
  }

  private void setOpenIcon(int iconRes)
  {
    Drawable icon = getResources().getDrawable(iconRes);
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
    // size first.
    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
    this.openLink.setCompoundDrawables(icon, null, null, null);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The root view is kept across view recreation; a reused one is first removed from its old
    // parent, since a view can have only one parent.
    if (this.rootView == null)
    {
      this.rootView = inflater.inflate(R.layout.frag_pandora_login, null);
    }
    else if (this.rootView.getParent() != null)
    {
      ViewGroup parent = (ViewGroup)this.rootView.getParent();
      parent.removeView(this.rootView);
    }
    // Runs on every view creation, so fields are looked up again and the form is refilled from
    // stored values.
    setupViews();
    setupListeners();
    applyTheme();
    return this.rootView;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // One PandoraLogin per fragment instance, created before any view exists.
    this.login = new PandoraLogin();
  }

  @Override
  public final void setupListeners()
  {
    this.backButton.setOnClickListener(new PandoraBackClickListener(this));
    this.loginButton.setOnClickListener(new PandoraLoginSubmitListener(this));
    this.openLink.setOnClickListener(new PandoraAgentToggleListener(this));
  }

  /**
   * Looks up all views, styles the title bar and scroller, and prefills the form; it must run
   * before setupListeners and applyTheme.
   */
  @Override
  public final void setupViews()
  {
    this.resources = WAApplication.instance.getResources();
    this.scrollView = (PTRScrollView)this.rootView.findViewById(R.id.vscroller);
    this.usernameField = (EditText)this.rootView.findViewById(R.id.vpandora_name);
    this.passwordField = (EditText)this.rootView.findViewById(R.id.vpandora_pwd);
    this.labelText = (TextView)this.rootView.findViewById(R.id.vpandora_label);
    this.openLink = (TextView)this.rootView.findViewById(R.id.vpandora_open);
    this.countryHint = (TextView)this.rootView.findViewById(R.id.vpandora_country_hint_agent);
    this.regAccountText = (TextView)this.rootView.findViewById(R.id.vpandora_reg_account);
    this.agentField = (EditText)this.rootView.findViewById(R.id.vpandora_agent);
    this.portField = (EditText)this.rootView.findViewById(R.id.vpandora_port);
    this.agentLayout = (LinearLayout)this.rootView.findViewById(R.id.vpandora_agent_hide);
    this.loginButton = (Button)this.rootView.findViewById(R.id.vpandora_login);
    this.titleText = (TextView)this.rootView.findViewById(R.id.vtitle);
    this.backButton = (Button)this.rootView.findViewById(R.id.vback);
    this.moreButton = (Button)this.rootView.findViewById(R.id.vmore);
    // Keeps the button's space in the title bar.
    this.moreButton.setVisibility(View.INVISIBLE);
    style(this.rootView);
    this.titleText.setText(getString(R.string.title_pandora).toUpperCase());
    // Restricts the port field to digits.
    this.portField.setInputType(InputType.TYPE_CLASS_NUMBER);
    this.scrollView.setMode(p.BOTH);
    this.scrollView.setJustScrolling(true);
    this.scrollView.getRefreshableView().setFillViewport(true);
    setOpenIcon(R.drawable.icon_pandora_right);
    // With stored credentials, getCredentials supplies the agent at index 0 and the port at index
    // 1.
    if (PandoraAccount.hasCredentials())
    {
      this.passwordField.setText(PandoraAccount.password);
      this.usernameField.setText(PandoraAccount.username);
      String[] arrayOfString3 = PandoraAccount.getCredentials();
      this.agentField.setText(arrayOfString3[0]);
      this.portField.setText(arrayOfString3[1]);
    }
    else
    {
      String[] arrayOfString1 = new String[0];
      String[] arrayOfString2 = PandoraAccount.loadPersisted();
      // Persisted values hold username and password at indexes 0 and 1 and optional agent data at
      // index 2. With fewer than two entries every field keeps its layout text, and the agent
      // fields are filled only when parsing gives at least two entries.
      if (arrayOfString2.length >= 2)
      {
        this.usernameField.setText(arrayOfString2[0]);
        this.passwordField.setText(arrayOfString2[1]);
        if (arrayOfString2.length > 2)
        {
          arrayOfString1 = PandoraAccount.parseCredentials(arrayOfString2[2]);
        }
      }
      if (arrayOfString1.length >= 2)
      {
        this.agentField.setText(arrayOfString1[0]);
        this.portField.setText(arrayOfString1[1]);
      }
    }
    // Applies a soft input mode to the window only while the fragment is attached to an activity.
    if (getActivity() != null)
      getActivity().getWindow().setSoftInputMode(242);
  }

  @Override
  public final void update(Observable observable, Object data)
  {
    // Passes observer events straight to the base class.
    super.update(observable, data);
  }
}
