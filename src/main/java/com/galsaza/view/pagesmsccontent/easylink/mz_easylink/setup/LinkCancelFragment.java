/*
 * Builds a setup screen whose main element is a tip sentence ending in a tappable span, along with
 * a connect text, a hidden retry text and an optional cancel-all text. onCreateView inflates the
 * layout only once into rootView. On every call it looks the views up again, rewrites their text,
 * attaches click listeners that each receive this fragment, and applies dark or light theme
 * colours. It then binds the base class navigation buttons. retry() ends the hosting activity
 * after raising the application's isConnected flag.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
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

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.utils.LocaleUtils;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;
import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;

/**
 * 此界面取消输入密码，或立即链接时。
 */
public final class LinkCancelFragment extends EasyLinkBaseFragment {

    /**
     * Inflated once and reused, so a later onCreateView call keeps the existing view tree and only
     * redoes the setup below.
     */
    private View rootView = null;
    private TextView selectTipText;

    private TextView failedText = null;
    private TextView connectText = null;
    private TextView retryText = null;
    TextView selectTip02Text;
    private TextView cancelAllText;
    /**
     * Resolved from the application instance when the fragment object is built, before any
     * lifecycle call, and used only by the light-theme branch.
     */
    Resources resources = WAApplication.instance.getResources();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        if (this.rootView == null) {
            // With a null parent, no container is used to apply the root view's layout params.
            this.rootView = inflater.inflate(R.layout.frag_link_cancel, null);
        }

        selectTipText = (TextView) rootView.findViewById(R.id.select_tip);
        failedText = (TextView) this.rootView.findViewById(R.id.txt_dev_add_failed);
        connectText = (TextView) this.rootView.findViewById(R.id.vtxt_connect);
        retryText = (TextView) this.rootView.findViewById(R.id.vtxt_retry);
        selectTip02Text = (TextView) rootView.findViewById(R.id.select_tip02);

        String txtPrev = this.getString(R.string.global_retry);
        ((Button) this.rootView.findViewById(R.id.veasy_link_prev)).setText(txtPrev);
        String txtNext = this.getString(R.string.global_next);
        ((Button) this.rootView.findViewById(R.id.veasy_link_next)).setText(txtNext);

        String title = this.getString(R.string.FragEasyLinkCancelTitle);
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(title);
        cancelAllText = (TextView) rootView.findViewById(R.id.cancel_all);

        title = this.getString(R.string.newui170516_cancel_title);
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(title);

        // The retry text is hidden, but its click listener and dark-theme colours below are still
        // applied.
        retryText.setVisibility(View.GONE);

        if(selectTipText!=null)
        {
            // Joins txt01, a separating space (except in China-region locales), and txt03 wrapped
            // in a font tag coloured with the secondary text colour; for example "Tap" and "here"
            // give Tap <font ...>here</font>.
            String sMsg = String.format("%s%s",getString(R.string.newui170516_cancel_txt01),
                    LocaleUtils.isChinaRegion()?"":" ");
            String HybridMethod = "<font color="+HtmlUtils.formatTrimmed(ThemeColors.textSecondary)+">";
            String HybridMethod2 = getString(R.string.newui170516_cancel_txt03);
            String HybridMethod3 = "</font>";
            String HybridMethod4 = HybridMethod+HybridMethod2+HybridMethod3;
            sMsg = String.format("%s%s", sMsg, HybridMethod4);
            // Parsing removes the tags, so the visible text is txt01, the optional space, txt03
            // and a trailing full stop.
            selectTipText.setText(Html.fromHtml(sMsg)+".");

            // 下面开始设置span
            sMsg =selectTipText.getText().toString();
            // The span starts at the first occurrence of txt03 and runs to the end, full stop
            // included; with "Tap here." that is indices 4 to 9. txt03 must occur in the text,
            // because indexOf returns -1 otherwise and setSpan rejects a negative start.
            int iSpanStartIndex =sMsg.indexOf(HybridMethod2);
            SpannableString spanString = new SpannableString(selectTipText.getText().toString());
            spanString.setSpan(new InputPwdLinkSpan(this), iSpanStartIndex, spanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The spannable replaces the plain text so the span is attached to what is shown;
            // LinkMovementMethod below routes taps on the text to the spans it holds.
            selectTipText.setText(spanString);
            selectTipText.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
            //开始响应点击事件
            selectTipText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        
        // Both step buttons are hidden on this screen; the one local variable holds each view in
        // turn.
        View macme = this.rootView.findViewById(R.id.veasy_link_prev);
        macme.setVisibility(View.GONE);
        macme = this.rootView.findViewById(R.id.veasy_link_next);
        macme.setVisibility(View.GONE);
        
        View vTitlelose=this.rootView.findViewById(R.id.vtxt_title);
        vTitlelose.setVisibility(View.VISIBLE);
        
        // Each listener is built around this fragment and acts on it when clicked.
        connectText.setOnClickListener(new SettingsClickListener(this));
        retryText.setOnClickListener(new Link24GClickListener(this));
        if (cancelAllText != null) {
            cancelAllText.setOnClickListener(new RetryClickListener(this));
        }

        // Dark theme: background, text and button colours come from ThemeColors, and both button
        // backgrounds are tinted with the same normal/pressed pair. The tint goes on the drawable
        // returned by mutateDrawable, not on the loaded resource itself.
        if(AppConfig.isDarkTheme)
        {
            rootView.setBackgroundColor(ThemeColors.backgroundColor);
            selectTipText.setTextColor(ThemeColors.textPrimary);
            Drawable tiantDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable mutate = DrawableUtils.mutateDrawable(tiantDrawable);
            ColorStateList list = DrawableUtils.createTintList(ThemeColors.tintNormal, ThemeColors.tintPressed);
            DrawableCompat.setTintList(mutate, list);
            connectText.setBackground(mutate);
            tiantDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2);
            mutate = DrawableUtils.mutateDrawable(tiantDrawable);
            list = DrawableUtils.createTintList(ThemeColors.tintNormal, ThemeColors.tintPressed);
            DrawableCompat.setTintList(mutate, list);
            retryText.setBackground(mutate);
            retryText.setTextColor(ThemeColors.textPrimary);
            // The bottom bar is recoloured only when the layout contains it.
            View bottomView = rootView.findViewById(R.id.easy_link_step_btm);
            if(bottomView != null)
                bottomView.setBackgroundColor(ThemeColors.bottomBarColor);
            selectTip02Text.setTextColor(ThemeColors.textPrimary);
            cancelAllText.setTextColor(ThemeColors.cancelTextColor);
        }
        else
        {
            // Light theme: the base class applyTheme runs first, then these lines set the tip text
            // colours, the connect button background and text colour, and the cancel-all colour.
            applyTheme(rootView);

            selectTipText.setTextColor(ThemeColors.textPrimary);
            selectTip02Text.setTextColor(ThemeColors.textPrimary);

            Drawable tiantDrawable = resources.getDrawable(R.drawable.btn_background);
            Drawable mutate = DrawableUtils.mutateDrawable(tiantDrawable);
            ColorStateList list = DrawableUtils.createTintList(ThemeColors.buttonTintNormal, ThemeColors.buttonTintPressed);
            // A null tint list leaves the drawable untinted, but it is still used as the connect
            // background.
            if(list != null)
            {
                DrawableCompat.setTintList(mutate, list);
            }
            if (tiantDrawable != null && connectText != null)
            {
                connectText.setBackground(mutate);
                connectText.setTextColor(ThemeColors.buttonTextColor);
            }

            cancelAllText.setTextColor(ThemeColors.textSecondary);
        }

        // Navigation buttons are bound last, after the listeners and colours are in place.
        super.bindNavigationButtons(rootView);

        return this.rootView;
    }

    /**
     * The "cancel all" text: the user gives up the setup, so the whole setup screen closes, as
     * the double back press on the search screen does.
     */
    final void retry() {
        // A detached fragment has no activity to finish, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        // The shared isConnected flag on the application is set to true on this path before the
        // activity finishes.
        WAApplication.instance.isConnected = true;
        getActivity().finish();
    }

}
