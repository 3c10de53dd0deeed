/*
 * Builds and themes the voice-assistant page for one device. onCreate caches Resources.
 * onCreateView then inflates the layout once, looks up the views, wires listeners and applies
 * theme colors, in that order, since the later two steps use the fields that setupViews fills.
 * Both buttons share one AlexaFragmentClickListener, which reads deviceInfo, pending and resources
 * from this fragment. The learn-more text ends in a tappable span handled by
 * AlexaFragmentLinkSpan.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.view.alarm.TextUtils2.StringUtils;

public final class AlexaFragment extends AlexaHeaderFragment
{
  Button alexaAppButton;
  private TextView briefingView;
  /**
   * Read by setupViews for the device name and by the click listener for its mode and address.
   * While it is null, the name view keeps its layout text.
   */
  AlexaDeviceState deviceInfo = null;
  private TextView deviceNameView;
  View.OnClickListener clickListener = new AlexaFragmentClickListener(this);
  private TextView labelView;
  /**
   * Handed to the voice fragment as its from-link-device flag when the in-app button is tapped;
   * set through setPending.
   */
  boolean pending = false;
  /**
   * Kept after the first inflation, so a recreated view reuses the same hierarchy and setupViews
   * simply looks the children up again.
   */
  private View rootView = null;
  private TextView restaurantView;
  /**
   * Filled in onCreate; applyTheme and setupViews call getString on it, so onCreate must have run
   * before the view is built.
   */
  Resources resources = null;
  Button settingButton;
  private TextView timerView;
  private TextView weatherView;

  /**
   * Needs setupViews to have run, since alexaAppButton and rootView are used directly. Each text
   * view is skipped when the layout lacks it.
   */
  @Override
  public final void applyTheme()
  {
    Drawable restaurantBackground = null;
    if (labelView != null)
      labelView.setTextColor(ThemeColors.labelColor);
    Drawable buttonBackground = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.alexa_button1));
    // The button background takes a normal/pressed pair of ThemeColors tints.
    DrawableCompat.setTintList(buttonBackground, DrawableUtils.createColorStateList(ThemeColors.tintNormal, ThemeColors.tintPressed));
    alexaAppButton.setBackground(buttonBackground);
    if (weatherView != null)
    {
      ViewUtils.setText(weatherView, resources.getString(R.string.Whats_the_weather));
      Drawable source = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_alexa_a_004);
      int color = ThemeColors.accentColor;
      Drawable weatherBackground;
      // When the drawable or its mutated copy is null, the view keeps its layout background.
      if (source == null)
      {
        weatherBackground = null;
      }
      else
      {
        weatherBackground = DrawableUtils.mutate(source);
        if (weatherBackground != null)
          DrawableCompat.setTint(weatherBackground, color);
      }
      if (weatherBackground != null)
        weatherView.setBackground(weatherBackground);
    }
    if (briefingView != null)
      ViewUtils.setText(briefingView, resources.getString(R.string.Play_my_Flash_Briefing));
    if (restaurantView != null)
    {
      ViewUtils.setText(restaurantView, resources.getString(R.string.What_are_some_toprated_Indian_restaurants));
      Drawable source = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_amazon_alexa_002);
      int color = ThemeColors.accentColor;
      // Same pattern as the weather view: a missing drawable leaves the existing background in
      // place.
      if (source != null)
      {
        Drawable tinted = DrawableUtils.mutate(source);
        if (tinted != null)
        {
          DrawableCompat.setTint(tinted, color);
          restaurantBackground = tinted;
        }
      }
      if (restaurantBackground != null)
        restaurantView.setBackground(restaurantBackground);
    }
    if (timerView != null)
      ViewUtils.setText(timerView, resources.getString(R.string.Set_a_timer_for_20_mins));
    // Only the alternate style paints the root background; otherwise the layout's own background
    // stays.
    if (AppConfig.alternateStyle)
      rootView.setBackgroundColor(ThemeColors.backgroundColor);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.resources = WAApplication.instance.getResources();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflation happens once; later calls reuse rootView but still rerun all three setup steps.
    if (this.rootView == null)
      this.rootView = inflater.inflate(R.layout.frag_amazon_alexa, null);
    // Order matters: setupListeners and applyTheme use fields that setupViews assigns.
    setupViews();
    setupListeners();
    applyTheme();
    return this.rootView;
  }

  /**
   * Stores only the flag that is later passed to the voice fragment; no view is updated.
   */
  public final void setPending(boolean pending)
  {
    this.pending = pending;
  }

  @Override
  public final void setupListeners()
  {
    if (this.alexaAppButton != null)
      this.alexaAppButton.setOnClickListener(this.clickListener);
    if (this.settingButton != null)
      this.settingButton.setOnClickListener(this.clickListener);
  }

  @Override
  public final void setupViews()
  {
    this.labelView = ((TextView)this.rootView.findViewById(R.id.vtxt_label));
    this.weatherView = ((TextView)this.rootView.findViewById(R.id.vtxt1));
    this.briefingView = ((TextView)this.rootView.findViewById(R.id.vtxt2));
    this.restaurantView = ((TextView)this.rootView.findViewById(R.id.vtxt3));
    this.timerView = ((TextView)this.rootView.findViewById(R.id.vtxt4));
    this.alexaAppButton = ((Button)this.rootView.findViewById(R.id.vbtn2));
    this.deviceNameView = ((TextView)this.rootView.findViewById(R.id.device_name));
    ViewUtils.setText(this.alexaAppButton, this.resources.getString(R.string.in_app_alexa));
    // The name falls back to the device ssid when StringUtils.isEmpty reports it empty. With no
    // deviceInfo or device, the name view is left untouched.
    if ((this.deviceInfo != null) && (this.deviceInfo.device != null))
    {
      String name = this.deviceInfo.device.name;
      if (StringUtils.isEmpty(name))
        name = this.deviceInfo.device.ssid;
      if (this.deviceNameView != null)
        ViewUtils.setText(this.deviceNameView, name);
    }
    this.settingButton = ((Button)this.rootView.findViewById(R.id.alexa_setting));
    style(this.rootView);
    TextView learnMoreView = (TextView)this.rootView.findViewById(R.id.tv_learnMore);
    // Accent color text for the font tag built below.
    String color = HtmlUtils.formatTrimmed(ThemeColors.accentColor);
    if (learnMoreView != null)
    {
      CharSequence text;
      // offer to open the Alexa app when installed, otherwise to download it
      if (WAApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app") != null)
        text = Html.fromHtml(String.format("%s %s", this.resources.getString(R.string.To_learn_more_and_access_additional_features) + " " + this.resources.getString(R.string.open_the).toString().toLowerCase() + " ", "<font color=" + color + ">" + this.resources.getString(R.string.Alexa_App).toString() + "</font>"));
      else
        text = Html.fromHtml(String.format("%s %s", this.resources.getString(R.string.To_learn_more_and_access_additional_features) + " " + this.resources.getString(R.string.download_the).toString().toLowerCase() + " ", "<font color=" + color + ">" + this.resources.getString(R.string.Alexa_App).toString() + "</font>"));
      // start is where the app name first appears in the plain text, and the span runs from there
      // to the end. For text ending "open the " plus the app name, only the app name becomes the
      // link.
      int start = text.toString().indexOf(this.resources.getString(R.string.Alexa_App));
      // Only the plain text is kept, so the font color from Html.fromHtml is dropped. The link's
      // color comes from AlexaFragmentLinkSpan.updateDrawState instead.
      SpannableString spannable = new SpannableString(text.toString());
      spannable.setSpan(new AlexaFragmentLinkSpan(this), start, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ViewUtils.setText(learnMoreView, spannable);
      // The appended string follows the exclusive span, so it stays outside the link.
      learnMoreView.append(getString(R.string.over));
      // Color 0 is fully transparent, so a tap on the link draws no highlight.
      learnMoreView.setHighlightColor(0);
      // LinkMovementMethod is what routes taps on the text to the span's onClick.
      learnMoreView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
}
