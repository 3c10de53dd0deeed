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

/**
 * Pandora login screen; fields are filled from the current account, else from persisted values.
 */
public final class PandoraLoginFragment extends PandoraBaseFragment
{
  EditText agentField;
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
  String lastUsername = "";
  String lastPassword = "";
  final int rightIcon = R.drawable.icon_pandora_right;
  PandoraCallback callback;
  EditText passwordField;
  TextView regAccountText = null;
  Resources resources = null;
  EditText portField;
  EditText usernameField;
  Handler handler = new Handler();

  public PandoraLoginFragment()
  {
    this.callback = new PandoraLoginCallback(this);
  }

  @Override
  public final void applyTheme()
  {
    int i = ThemeColors.contentTextColor;
    this.usernameField.setTextColor(i);
    int j = ThemeColors.contentTextColor;
    this.passwordField.setTextColor(j);
    int k = ThemeColors.contentTextColor;
    this.agentField.setTextColor(k);
    int m = ThemeColors.contentTextColor;
    this.portField.setTextColor(m);
    int n = ThemeColors.contentTextColor;
    this.labelText.setTextColor(n);
    int i1 = ThemeColors.contentTextColor;
    this.openLink.setTextColor(i1);
    int i2 = ThemeColors.contentTextColor;
    this.countryHint.setTextColor(i2);
    int i3 = ThemeColors.contentTextColor;
    this.regAccountText.setTextColor(i3);
  }

  /**
   * Lets the toggle listener reach the private setOpenIcon.
   */
  static void updateOpenIcon(PandoraLoginFragment paramPandoraLoginFragment, int paramInt)
  {
    paramPandoraLoginFragment.setOpenIcon(paramInt);
  }

  private void setOpenIcon(int paramInt)
  {
    Drawable localDrawable = getResources().getDrawable(paramInt);
    // setCompoundDrawables draws with the drawable's own bounds, so without these the icon has
    // zero size.
    localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
    this.openLink.setCompoundDrawables(localDrawable, null, null, null);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The root view is reused across view rebuilds; it must leave its old parent first, or adding
    // it to the new container throws.
    if (this.rootView == null)
    {
      this.rootView = paramLayoutInflater.inflate(R.layout.frag_pandora_login, null);
    }
    else if (this.rootView.getParent() != null)
    {
      ViewGroup localViewGroup = (ViewGroup)this.rootView.getParent();
      View localView1 = this.rootView;
      localViewGroup.removeView(localView1);
    }
    // Runs on every rebuild, so field contents are reset from stored values each time.
    setupViews();
    setupListeners();
    // After setupViews, because it colours the fields found there.
    applyTheme();
    return this.rootView;
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // One login client per fragment instance, kept across view rebuilds.
    PandoraLogin localPandoraLogin = new PandoraLogin();
    this.login = localPandoraLogin;
  }

  @Override
  public final void setupListeners()
  {
    this.backButton.setOnClickListener(new PandoraBackClickListener(this));
    this.loginButton.setOnClickListener(new PandoraLoginSubmitListener(this));
    this.openLink.setOnClickListener(new PandoraAgentToggleListener(this));
  }

  @Override
  public final void setupViews()
  {
    this.resources = WAApplication.instance.getResources();
    PTRScrollView localPTRScrollView = (PTRScrollView)this.rootView.findViewById(R.id.vscroller);
    this.scrollView = localPTRScrollView;
    EditText localEditText1 = (EditText)this.rootView.findViewById(R.id.vpandora_name);
    this.usernameField = localEditText1;
    EditText localEditText2 = (EditText)this.rootView.findViewById(R.id.vpandora_pwd);
    this.passwordField = localEditText2;
    TextView localTextView1 = (TextView)this.rootView.findViewById(R.id.vpandora_label);
    this.labelText = localTextView1;
    TextView localTextView2 = (TextView)this.rootView.findViewById(R.id.vpandora_open);
    this.openLink = localTextView2;
    TextView localTextView3 = (TextView)this.rootView.findViewById(R.id.vpandora_country_hint_agent);
    this.countryHint = localTextView3;
    TextView localTextView4 = (TextView)this.rootView.findViewById(R.id.vpandora_reg_account);
    this.regAccountText = localTextView4;
    EditText localEditText3 = (EditText)this.rootView.findViewById(R.id.vpandora_agent);
    this.agentField = localEditText3;
    EditText localEditText4 = (EditText)this.rootView.findViewById(R.id.vpandora_port);
    this.portField = localEditText4;
    LinearLayout localLinearLayout = (LinearLayout)this.rootView.findViewById(R.id.vpandora_agent_hide);
    this.agentLayout = localLinearLayout;
    Button localButton1 = (Button)this.rootView.findViewById(R.id.vpandora_login);
    this.loginButton = localButton1;
    TextView localTextView5 = (TextView)this.rootView.findViewById(R.id.vtitle);
    this.titleText = localTextView5;
    Button localButton2 = (Button)this.rootView.findViewById(R.id.vback);
    this.backButton = localButton2;
    Button localButton3 = (Button)this.rootView.findViewById(R.id.vmore);
    this.moreButton = localButton3;
    // Keeps the button's space in the title bar.
    this.moreButton.setVisibility(View.INVISIBLE);
    style(this.rootView);
    TextView localTextView6 = this.titleText;
    String str = getString(R.string.title_pandora).toUpperCase();
    localTextView6.setText(str);
    this.portField.setInputType(InputType.TYPE_CLASS_NUMBER);
    PTRScrollView localPTRScrollView1 = this.scrollView;
    p localPullMode = p.BOTH;
    localPTRScrollView1.setMode(localPullMode);
    this.scrollView.setJustScrolling(true);
    // Stretches the content to at least the scroll view's height.
    this.scrollView.getRefreshableView().setFillViewport(true);
    // Starts with the right icon, which the toggle pairs with a hidden agent panel.
    setOpenIcon(R.drawable.icon_pandora_right);
    // Current credentials win over persisted ones; getCredentials must return at least two items,
    // agent then port.
    boolean bool = PandoraAccount.hasCredentials();
    if (bool)
    {
      this.passwordField.setText(PandoraAccount.password);
      this.usernameField.setText(PandoraAccount.username);
      String[] arrayOfString3 = PandoraAccount.getCredentials();
      EditText localEditText8 = this.agentField;
      String str4 = arrayOfString3[0];
      localEditText8.setText(str4);
      EditText localEditText9 = this.portField;
      String str5 = arrayOfString3[1];
      localEditText9.setText(str5);
    }
    else
    {
      // Stays empty, leaving the agent fields untouched, unless a third persisted item parses into
      // at least two parts.
      String[] arrayOfString1 = new String[0];
      String[] arrayOfString2 = PandoraAccount.loadPersisted();
      // Persisted layout: username, password, then an optional agent string.
      if (arrayOfString2.length >= 2)
      {
        EditText localEditText5 = this.usernameField;
        String str1 = arrayOfString2[0];
        localEditText5.setText(str1);
        this.passwordField.setText(arrayOfString2[1]);
        if (arrayOfString2.length > 2)
        {
          String str6 = arrayOfString2[2];
          arrayOfString1 = PandoraAccount.parseCredentials(str6);
        }
      }
      if (arrayOfString1.length >= 2)
      {
        EditText localEditText10 = this.agentField;
        String str7 = arrayOfString1[0];
        localEditText10.setText(str7);
        EditText localEditText11 = this.portField;
        String str8 = arrayOfString1[1];
        localEditText11.setText(str8);
      }
    }
    if (getActivity() != null)
      getActivity().getWindow().setSoftInputMode(242);
  }

  @Override
  public final void update(Observable paramObservable, Object paramObject)
  {
    super.update(paramObservable, paramObject);
  }
}
