/*
 * Builds the version page: it inflates its layout once, shows the app version, a localized title
 * and the upgrade label, uses UpgradeConfig to decide whether the version note and upgrade button
 * show, and wires the touch, back and upgrade listeners. Colours are set in two passes. A base
 * ThemeColors pass runs first, then an AppConfig style pass, so the later pass wins for the
 * header, the version text and the page background. The inflated view is kept in rootView and
 * reused each time the fragment's view is recreated.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import config.AppConfig;
import config.ThemeColors;
import config.UpgradeConfig;

public final class AboutFragment extends Fragment {
    private Button backButton;
    private View headerView;
    private Button moreButton;
    private View rootView;
    private TextView titleView;
    private TextView txtAuthor;
    private TextView txtWebSite;
    private TextView txtVersionNote;
    private TextView txtVersion;
    private Button btnUpgrade;
    /**
     * Application resources, fetched in onCreateView; only the white-style branch reads them, to
     * get the white background colour.
     */
    private Resources resources = null;

    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only the first time and then reused. If an earlier container still
        // holds it, it is detached first, because Android throws when a view that already has a
        // parent is added to another.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_logo, (ViewGroup) null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        this.resources = WAApplication.instance.getResources();
        this.headerView = this.rootView.findViewById(R.id.vheader);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        // INVISIBLE keeps the button's space in the header.
        this.moreButton.setVisibility(View.INVISIBLE);
        this.txtAuthor = (TextView) this.rootView.findViewById(R.id.txt_author);
        this.txtWebSite = (TextView) this.rootView.findViewById(R.id.txt_website);
        this.txtVersion = (TextView) this.rootView.findViewById(R.id.app_version);
        this.txtVersionNote = (TextView) this.rootView.findViewById(R.id.app_version_note);
        this.btnUpgrade = (Button) this.rootView.findViewById(R.id.btn_upgrade);
        String version = WAApplication.instance.getVersionName();
        this.txtVersion.setText(version);
        this.txtVersion.setGravity(Gravity.CENTER_HORIZONTAL);
        this.titleView.setText(WAApplication.instance.getString(R.string.version));
        this.btnUpgrade.setText(WAApplication.instance.getString(R.string.txt_upgrade));
        // The upgrade button can be visible only when showVersionNote is also true. For example,
        // showVersionNote false with showUpgradeButton true still hides both. INVISIBLE rather
        // than GONE keeps their space in the layout.
        if (UpgradeConfig.showVersionNote) {
            this.txtVersionNote.setVisibility(View.VISIBLE);
            if (UpgradeConfig.showUpgradeButton) {
                this.btnUpgrade.setVisibility(View.VISIBLE);
            } else {
                this.btnUpgrade.setVisibility(View.INVISIBLE);
            }
        } else {
            this.txtVersionNote.setVisibility(View.INVISIBLE);
            this.btnUpgrade.setVisibility(View.INVISIBLE);
        }
        // AboutTouchListener returns true, so every touch on the page background is consumed here
        // instead of being passed on.
        this.rootView.setOnTouchListener(new AboutTouchListener(this));
        this.rootView.findViewById(R.id.vback).setOnClickListener(new AboutBackClickListener(this));
        this.btnUpgrade.setOnClickListener(new UpgradeClickListener(this));
        AboutMenuAdapter mAdapter = new AboutMenuAdapter(this);
        // Base theme pass; the AppConfig block further down may overwrite these same colours, so
        // it has to stay after this one.
        this.rootView.setBackgroundColor(ThemeColors.contentBackground);
        if (this.headerView != null) {
            this.headerView.setBackgroundColor(ThemeColors.headerBackground);
        }
        if (this.titleView != null) {
            this.titleView.setTextColor(ThemeColors.headerText);
        }
        this.txtVersion.setTextColor(ThemeColors.contentText);
        // The back drawable is tinted with a normal/pressed state list built from the header text
        // colours, and the same list colours the label. If either value is null, the button keeps
        // its layout styling.
        Drawable buttonBackNormal = DrawableUtils.wrap(WAApplication.instance.getResources().getDrawable(R.drawable.select_icon_menu_back));
        ColorStateList backTextColor = DrawableUtils.createColorStateList(ThemeColors.headerText, ThemeColors.headerTextPressed);
        if (!(backTextColor == null || buttonBackNormal == null)) {
            DrawableCompat.setTintList(buttonBackNormal, backTextColor);
            this.backButton.setTextColor(backTextColor);
            this.backButton.setBackground(buttonBackNormal);
        }
        // whiteBackgroundStyle is tested first, so when both style flags are set the white style
        // applies and the custom one is ignored. With neither flag set, the base theme colours
        // stay.
        if (AppConfig.whiteBackgroundStyle) {
            if (this.headerView != null) {
                this.headerView.setBackgroundColor(ThemeColors.styledHeaderBackground);
            }
            this.txtVersion.setTextColor(ThemeColors.whiteStyleText);
            this.rootView.setBackgroundColor(this.resources.getColor(R.color.white));
        } else if (AppConfig.customBackgroundStyle) {
            if (this.headerView != null) {
                this.headerView.setBackgroundColor(ThemeColors.styledHeaderBackground);
            }
            this.txtVersion.setTextColor(ThemeColors.customStyleText);
            this.rootView.setBackgroundColor(ThemeColors.customStyleBackground);
        }
        return this.rootView;
    }
}
