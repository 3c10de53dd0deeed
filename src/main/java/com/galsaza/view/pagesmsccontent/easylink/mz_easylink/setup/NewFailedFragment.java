/*
 * Builds the page shown when adding a device fails and routes its controls to other steps of the
 * add flow. onCreateView inflates the layout only once and keeps it in rootView. Text setup,
 * listener wiring and theming still run on every call. The settings and retry controls go through
 * NewFailedSettingsListener and NewFailedRetryListener, which ask the host LinkDeviceAddActivity
 * to show another step. The cancel control goes to NewFailedExitListener. Colours come from
 * ThemeColors through one of two paths chosen by AppConfig.dropMode, and bindNavigationButtons in
 * the base class finishes the setup.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.AppConfig;
import config.ThemeColors;

public final class NewFailedFragment extends EasyLinkBaseFragment {
    /**
     * Cached inflated layout: the first onCreateView fills it and every later call returns the
     * same hierarchy.
     */
    private View rootView = null;
    private TextView failedText = null;
    private TextView settingsText = null;
    private TextView retryText = null;
    private TextView cancelAllText = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            // Inflated with a null parent, so the container does not apply the XML root's layout
            // parameters and nothing is attached here; the fragment machinery attaches the
            // returned view.
            this.rootView = inflater.inflate(R.layout.frag_link_failed_new, null);
        }
        // 简单的xml引用
        this.rootView.findViewById(R.id.tip1);
        // Only cancel_all is null-checked before each use, so a layout may leave it out.
        // vtxt_connect and vtxt_retry are dereferenced without checks and must exist.
        cancelAllText = (TextView) this.rootView.findViewById(R.id.cancel_all);
        failedText = (TextView) this.rootView.findViewById(R.id.txt_dev_add_failed);
        settingsText = (TextView) this.rootView.findViewById(R.id.vtxt_connect);
        retryText = (TextView) this.rootView.findViewById(R.id.vtxt_retry);
        String retryButtonLabel = getString(R.string.global_retry);
        ((Button) this.rootView.findViewById(R.id.veasy_link_prev)).setText(retryButtonLabel);
        String nextButtonLabel = getString(R.string.global_next);
        ((Button) this.rootView.findViewById(R.id.veasy_link_next)).setText(nextButtonLabel);
        String failedLabel = getString(R.string.deviceaddflow_addfail_001);
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setText(failedLabel);
        // At first only the settings control is offered. Retry and both step buttons are hidden,
        // so the labels set above show only if something later makes those views visible.
        this.retryText.setVisibility(View.GONE);
        this.settingsText.setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.veasy_link_prev).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.veasy_link_next).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        // Settings and retry each get their own listener, and both ask the host activity for a
        // step. A ClassCastException follows if the host is not LinkDeviceAddActivity.
        this.settingsText.setOnClickListener(new NewFailedSettingsListener(this));
        this.retryText.setOnClickListener(new NewFailedRetryListener(this));
        if (cancelAllText != null) {
            cancelAllText.setOnClickListener(new NewFailedExitListener(this));
        }
        // In drop mode every view is painted directly from the drop-mode palette. Otherwise the
        // base applyTheme runs first, and then single views are overridden with the default button
        // and tip colours.
        if (AppConfig.dropMode) {
            // tip1 is used here without a null check, so drop-mode layouts must contain it.
            TextView vTipTxt1 = (TextView) this.rootView.findViewById(R.id.tip1);
            this.failedText.setTextColor(ThemeColors.textColor);
            vTipTxt1.setTextColor(ThemeColors.textColor);
            // In this mode retry gets the btn_background shape and settings gets btn_background2.
            // The other branch swaps them: settings takes btn_background and retry takes
            // btn_background2.
            Drawable mBackgroundFinished99 = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
            // The normal and pressed button colours go into createColorStateList. setTintList
            // applies the result to the wrapped drawable, so the tint follows the view's drawable
            // state.
            ColorStateList mColorList99 = DrawableUtils.createColorStateList(ThemeColors.buttonColor, ThemeColors.buttonPressedColor);
            DrawableCompat.setTintList(mBackgroundFinished99, mColorList99);
            this.retryText.setBackground(mBackgroundFinished99);
            this.retryText.setTextColor(ThemeColors.accentColor);
            Drawable mBackgroundFinished = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2));
            ColorStateList mColorList = DrawableUtils.createColorStateList(ThemeColors.buttonColor, ThemeColors.buttonPressedColor);
            DrawableCompat.setTintList(mBackgroundFinished, mColorList);
            if (this.settingsText != null && mBackgroundFinished != null) {
                this.settingsText.setBackground(mBackgroundFinished);
                this.settingsText.setTextColor(ThemeColors.accentColor);
            }
            if (cancelAllText != null) {
                cancelAllText.setTextColor(ThemeColors.accentColor);
            }
            ImageView img_failed = (ImageView) this.rootView.findViewById(R.id.img_failed);
            // 失败标志图片
            Drawable mFailedImg = WAApplication.instance.getResources().getDrawable(R.drawable.deviceaddflow_addfail_001_an);
            // Drop mode tints the failure icon with iconColor, while the default branch uses
            // accentColor.
            int unFocusColor1 = ThemeColors.iconColor;
            Drawable newDrawable1;
            if (mFailedImg != null) {
                newDrawable1 = DrawableUtils.wrap(mFailedImg);
                if (newDrawable1 != null) {
                    DrawableCompat.setTint(newDrawable1, unFocusColor1);
                }
            } else {
                newDrawable1 = null;
            }
            // The image is replaced only when both the tinted drawable and the img_failed view
            // exist; otherwise the layout's own image stays.
            if (newDrawable1 != null && img_failed != null) {
                img_failed.setImageDrawable(newDrawable1);
            }
            this.rootView.setBackgroundColor(ThemeColors.pageBackgroundColor);
            View bottomBarView = this.rootView.findViewById(R.id.easy_link_step_btm);
            // easy_link_step_btm is not null-checked, so drop-mode layouts must include the bottom
            // bar.
            bottomBarView.setBackgroundColor(ThemeColors.bottomBarColor);
        } else {
            // applyTheme runs before the explicit colour calls, so those calls take precedence on
            // any view both of them touch.
            applyTheme(this.rootView);
            TextView vTipTxt1 = (TextView) this.rootView.findViewById(R.id.tip1);
            if (vTipTxt1 != null) {
                vTipTxt1.setTextColor(ThemeColors.textColor);
            }
            // The five tiptvv views and the five tiptv views are each optional. Any id missing
            // from the layout is skipped, and each view that is found gets tipTextColor.
            TextView vTipTxt_tv1 = (TextView) rootView.findViewById(R.id.tiptvv1);
            TextView vTipTxt_tv2 = (TextView) rootView.findViewById(R.id.tiptvv2);
            TextView vTipTxt_tv3 = (TextView) rootView.findViewById(R.id.tiptvv3);
            TextView vTipTxt_tv4 = (TextView) rootView.findViewById(R.id.tiptvv4);
            TextView vTipTxt_tv5 = (TextView) rootView.findViewById(R.id.tiptvv5);
            if (vTipTxt_tv1 != null)
                vTipTxt_tv1.setTextColor(ThemeColors.tipTextColor);
            if (vTipTxt_tv2 != null)
                vTipTxt_tv2.setTextColor(ThemeColors.tipTextColor);
            if (vTipTxt_tv3 != null)
                vTipTxt_tv3.setTextColor(ThemeColors.tipTextColor);
            if (vTipTxt_tv4 != null)
                vTipTxt_tv4.setTextColor(ThemeColors.tipTextColor);
            if (vTipTxt_tv5 != null)
                vTipTxt_tv5.setTextColor(ThemeColors.tipTextColor);
            TextView vTipTxt_t1 = (TextView) rootView.findViewById(R.id.tiptv1);
            TextView vTipTxt_t2 = (TextView) rootView.findViewById(R.id.tiptv2);
            TextView vTipTxt_t3 = (TextView) rootView.findViewById(R.id.tiptv3);
            TextView vTipTxt_t4 = (TextView) rootView.findViewById(R.id.tiptv4);
            TextView vTipTxt_t5 = (TextView) rootView.findViewById(R.id.tiptv5);
            if (vTipTxt_t1 != null)
                vTipTxt_t1.setTextColor(ThemeColors.tipTextColor);
            if (vTipTxt_t2 != null)
                vTipTxt_t2.setTextColor(ThemeColors.tipTextColor);
            if (vTipTxt_t3 != null)
                vTipTxt_t3.setTextColor(ThemeColors.tipTextColor);
            if (vTipTxt_t4 != null)
                vTipTxt_t4.setTextColor(ThemeColors.tipTextColor);
            if (vTipTxt_t5 != null)
                vTipTxt_t5.setTextColor(ThemeColors.tipTextColor);
            if (failedText != null) {
                failedText.setTextColor(ThemeColors.textColor);
            }
            Drawable mBackgroundFinished99 = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
            Drawable mBackgroundFinished = DrawableUtils.wrap(mBackgroundFinished99);
            ColorStateList mColorList = DrawableUtils.createColorStateList(ThemeColors.defaultButtonColor, ThemeColors.defaultButtonPressedColor);
            // With no colour list the background stays untinted instead of failing.
            if (mColorList != null) {
                DrawableCompat.setTintList(mBackgroundFinished, mColorList);
            }
            // The check is on the unwrapped resource, so the wrapped background is applied
            // whenever the resource itself loaded.
            if (mBackgroundFinished99 != null && settingsText != null) {
                settingsText.setBackground(mBackgroundFinished);
                settingsText.setTextColor(ThemeColors.defaultButtonTextColor);
            }
            if (cancelAllText != null) {
                cancelAllText.setTextColor(ThemeColors.accentColor);
            }
            ImageView img_failed = (ImageView) this.rootView.findViewById(R.id.img_failed);
            // 失败标志图片
            Drawable mSuccess = WAApplication.instance.getResources().getDrawable(R.drawable.deviceaddflow_addfail_001_an);
            Drawable newDrawable = null;
            int unFocusColor = ThemeColors.accentColor;
            if (mSuccess != null) {
                newDrawable = DrawableUtils.wrap(mSuccess);
                if (newDrawable != null) {
                    DrawableCompat.setTint(newDrawable, unFocusColor);
                }
            }
            if (newDrawable != null && img_failed != null) {
                img_failed.setImageDrawable(newDrawable);
            }
            Drawable mBackgroundFinished2 = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background2));
            ColorStateList mColorList2 = DrawableUtils.createColorStateList(ThemeColors.defaultButtonColor, ThemeColors.defaultButtonPressedColor);
            // Retry text takes secondaryButtonTextColor here, while settings took
            // defaultButtonTextColor above.
            DrawableCompat.setTintList(mBackgroundFinished2, mColorList2);
            if (retryText != null && mBackgroundFinished2 != null) {
                retryText.setBackground(mBackgroundFinished2);
                retryText.setTextColor(ThemeColors.secondaryButtonTextColor);
            }
        }
        // Runs on every onCreateView, including when the cached rootView is reused, and only after
        // all views are themed.
        bindNavigationButtons(this.rootView);
        return this.rootView;
    }

    @Override
    public final void onStepBack() {
        // Both step callbacks only delegate to EasyLinkBaseFragment; this page adds no back or
        // next behaviour of its own.
        super.onStepBack();
    }

    @Override
    public final void onStepNext() {
        super.onStepNext();
    }
}
