/*
 * Shows the no-device-found page of the add-device flow: a header, a power-up hint and, on Android
 * 6.0 and later, a location hint, with only the Back button visible. Back runs the base class's
 * exitOrSearch after the base handling. Next adds nothing to the base class, and its button is
 * hidden anyway.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.ThemeColors;

public final class DirectNoDeviceFragment extends EasyLinkBaseFragment {
    /**
     * The view is cached so that a recreated view reuses the first inflated tree.
     */
    private View rootView = null;
    private TextView noDeviceView, powerHintView, locationHintView;
    private ImageView iconView;
    Resources resources = WAApplication.instance.getResources();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_direct_no_device, null);
        }
        this.iconView = (ImageView) this.rootView.findViewById(R.id.iv_icon);
        this.noDeviceView = (TextView) this.rootView.findViewById(R.id.tv_label0);
        this.powerHintView = (TextView) this.rootView.findViewById(R.id.tv_label1);
        this.locationHintView = (TextView) this.rootView.findViewById(R.id.tv_label2);
        {
            View easyLinkHeaderView = this.rootView;
            String rString = resources.getString(R.string.cobblestone);
            // The pattern is upper-cased before formatting. If it contains %s, that becomes %S, so
            // the inserted title is upper-cased as well.
            String pattern = rString.toUpperCase();
            String desc = String.format(pattern, resources.getString(R.string.title_dev_add));

            TextView headerTextView;
            headerTextView = (TextView) easyLinkHeaderView.findViewById(R.id.vtxt_title);
            headerTextView.setText(desc);
        }

        View btn_next = this.rootView.findViewById(R.id.veasy_link_next);
        // Next is hidden and Back is shown, so this page only offers a way back.
        if (btn_next != null) {
            btn_next.setVisibility(View.INVISIBLE);
        }
        View btn_prev = this.rootView.findViewById(R.id.veasy_link_prev);
        if (btn_prev != null) {
            btn_prev.setVisibility(View.VISIBLE);
        }
        this.rootView.findViewById(R.id.vtxt_title).setVisibility(View.VISIBLE);
        ((TextView) this.rootView.findViewById(R.id.vtxt_title)).setTextColor(ThemeColors.accent);
        bindNavigationButtons(this.rootView);

        int sdk = Build.VERSION.SDK_INT;
        // API 23 and above show the location hint. Older versions use GONE, so the hint takes no
        // space in the layout.
        if (sdk >= Build.VERSION_CODES.M) {// android 6.0
            this.locationHintView.setVisibility(View.VISIBLE);
        } else {
            this.locationHintView.setVisibility(View.GONE);
        }

        // All three texts are set in code on every view creation, overriding the layout's text.
        ViewUtils.setText(this.noDeviceView, resources.getString(R.string.No_device_found));
        this.noDeviceView.setTextColor(ThemeColors.secondaryText);
        ViewUtils.setText(this.powerHintView, resources.getString(R.string.Please_make_sure_your_device_is_powered_up));
        this.powerHintView.setTextColor(ThemeColors.secondaryText);
        ViewUtils.setText(this.locationHintView, resources.getString(R.string.Your_mobile_is_open_location));
        this.locationHintView.setTextColor(ThemeColors.secondaryText);
        View view = this.rootView;
        Drawable selector = new ColorDrawable(ThemeColors.footerBackgroundAlt);
        View mStep = view.findViewById(R.id.easy_link_step_btm);
        if (mStep != null) {
            mStep.setBackgroundDrawable(selector);
        }

        return this.rootView;
    }

    @Override
    public void onStepBack() {
        super.onStepBack();

        // Runs after the base class's back handling.
        exitOrSearch();
    }

    @Override
    public void onStepNext() {
        // Nothing is added here because the Next button is hidden on this page.
        super.onStepNext();

    }

}
