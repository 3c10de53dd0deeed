/*
 * Screen shown when joining a device to a network fails. It names the network it tried and offers
 * help text, a feedback link, Try Again and Cancel Setup. onCreateView fills and themes the views
 * and wires the three click listeners to this fragment; Try Again and Cancel both clear the saved
 * Wi-Fi config before moving on. Back pops the fragment back stack, and the step navigation
 * buttons are hidden.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import config.ThemeColors;

import com.skin.DrawableUtils;
import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

public final class DirectConnectFailedFragment extends EasyLinkBaseFragment {
   TextView cancelView;
   private TextView feedbackView;
   private TextView helpText1;
   private TextView helpText2;
   private TextView helpText3;
   private TextView label0;
   private TextView label1;
   Resources resources = WAApplication.instance.getResources();
   /**
    * The inflated view is kept across onCreateView calls and reused, but the view lookups, texts
    * and listeners are applied again on each call.
    */
   private View rootView = null;
   TextView tryText;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.frag_direct_connect_failed, (ViewGroup)null);
      }

      this.label0 = (TextView)this.rootView.findViewById(R.id.tv_label0);
      this.label1 = (TextView)this.rootView.findViewById(R.id.tv_label1);
      this.feedbackView = (TextView)this.rootView.findViewById(R.id.feedback);
      this.helpText1 = (TextView)this.rootView.findViewById(R.id.help_txt_01);
      this.helpText2 = (TextView)this.rootView.findViewById(R.id.help_txt_02);
      this.helpText3 = (TextView)this.rootView.findViewById(R.id.help_txt_03);
      this.tryText = (TextView)this.rootView.findViewById(R.id.vtxt_try);
      this.cancelView = (TextView)this.rootView.findViewById(R.id.cancel_all);
      ViewUtils.setText(this.cancelView, R.string.global_cancel_setup);
      String helpString = this.getString(R.string.newui170516_help_txt01);
      ViewUtils.setText(this.helpText1, helpString);
      ViewUtils.setText(this.helpText2, this.resources.getString(R.string.newui170516_help_txt02));
      // append adds to whatever the view already holds; this text comes from a string resource
      // passed through DrawableUtils.toStyledText.
      this.helpText3.append(DrawableUtils.toStyledText(this.resources.getString(R.string.deviceaddflow_addfail_004)));
      SpannableString feedbackText = new SpannableString(this.getString(R.string.newui170516_help_txt03));
      // The span covers the whole feedback string. Its onClick is empty, so taps are handled by
      // the FeedbackClickListener set on the view below, while the span supplies the underline and
      // link color.
      UnderlineLinkSpan linkSpan = new UnderlineLinkSpan(this);
      feedbackText.setSpan(linkSpan, 0, feedbackText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.feedbackView.append(feedbackText);
      TextView titleLabel = this.label0;
      String notCompleteText = this.resources.getString(R.string.Your_setup_is_not_complete);
      ViewUtils.setText(titleLabel, notCompleteText);
      String networkName;
      // The network name falls back to an empty string when there is no current device or its SSID
      // is empty; otherwise the stored hex SSID is decoded before being formatted into the failure
      // message.
      if(LinkDeviceAddActivity.currentDevice != null && !StringUtils.isEmpty(LinkDeviceAddActivity.currentDevice.ssid)) {
         networkName = HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid);
      } else {
         networkName = "";
      }

      TextView failedLabel = this.label1;
      ViewUtils.setText(failedLabel, String.format(this.resources.getString(R.string.Failed_to_connect_to_network), new Object[]{networkName}));
      this.feedbackView.setOnClickListener(new FeedbackClickListener(this));
      this.tryText.setOnClickListener(new TryAgainClickListener(this));
      this.cancelView.setOnClickListener(new CancelSetupClickListener(this));
      this.label0.setTextColor(ThemeColors.textColor);
      this.label1.setTextColor(ThemeColors.textColor);
      this.helpText1.setTextColor(ThemeColors.textColor);
      this.helpText2.setTextColor(ThemeColors.textColor);
      this.helpText3.setTextColor(ThemeColors.textColor);
      this.cancelView.setTextColor(ThemeColors.linkColor);
      this.tryText.setTextColor(ThemeColors.highlightColor);
      // Try Again gets the button drawable, wrapped and tinted with the theme gradient color list,
      // the same tinting the device list uses on its Add labels.
      Drawable buttonDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
      Drawable tryBackground = DrawableUtils.wrap(buttonDrawable);
      DrawableCompat.setTintList(tryBackground, DrawableUtils.createColorStateList(ThemeColors.gradientStart, ThemeColors.gradientEnd));
      this.tryText.setBackground(tryBackground);
      ColorDrawable bottomBackground = new ColorDrawable(ThemeColors.backgroundColor);
      View stepBottom = this.rootView.findViewById(R.id.easy_link_step_btm);
      // The bottom step bar is optional in the layout, hence the null check.
      if(stepBottom != null) {
         stepBottom.setBackgroundDrawable(bottomBackground);
      }

      // Navigation binding comes from EasyLinkBaseFragment. Afterwards both step buttons, when
      // present, are made invisible, which leaves Try Again and Cancel as the ways forward.
      this.bindNavigationButtons(this.rootView);
      this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
      View navButton = this.rootView.findViewById(R.id.veasy_link_prev);
      if(navButton != null) {
         navButton.setVisibility(View.INVISIBLE);
      }

      navButton = this.rootView.findViewById(R.id.veasy_link_next);
      if(navButton != null) {
         navButton.setVisibility(View.INVISIBLE);
      }

      // The title is upper-cased using the default locale.
      String title = this.resources.getString(R.string.connection_failed).toUpperCase();
      ((TextView)this.rootView.findViewById(R.id.vtxt_title)).setText(title);
      return this.rootView;
   }

   @Override
   public final void onStepBack() {
      // getActivity is null once the fragment is detached, and in that case back does nothing.
      if(this.getActivity() != null) {
         this.getActivity().getSupportFragmentManager().popBackStack();
      }

   }

   @Override
   public final void onStepNext() {
      super.onStepNext();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }
}
