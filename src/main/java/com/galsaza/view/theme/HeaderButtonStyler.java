/*
 * styleHeader sets the header background and then styles three children found by id. Each step
 * skips a child that is missing or not the expected widget type. Both buttons get an icon from
 * application resources, passed through DrawableUtils.wrap, and one ColorStateList serves as both
 * text color and tint. The title gets a single plain color.
 */
package com.galsaza.view.theme;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import config.ThemeColors;

/**
 * Tints the header's back button, title and search button with the theme
 * colors.
 *
 */
public final class HeaderButtonStyler implements HeaderStyler {

    @Override
    public final void styleHeader(View header) {
        if (header != null) {
            header.setBackgroundColor(ThemeColors.headerBackgroundColor);
            humanizeButton(header);
            humanizeTitle(header);
            humanizeButton2(header);
        }
    }

    private void humanizeButton(View parent) {
        View vback = parent.findViewById(R.id.vback);
        if (vback != null && vback instanceof Button) {
            Resources res = WAApplication.instance.getResources();
            Drawable backImg = res.getDrawable(R.drawable.select_icon_menu_back);
            backImg = DrawableUtils.wrap(backImg);
            ColorStateList csl = DrawableUtils.createColorStateList(ThemeColors.headerTextColor, ThemeColors.pressedTextColor);
            // If either the color list or the drawable is null, the button is left unchanged,
            // including its text color.
            if (csl != null && backImg != null) {
                ((Button) vback).setTextColor(csl);
                DrawableCompat.setTintList(backImg, csl);
                // The tinted icon replaces the button's whole background.
                vback.setBackground(backImg);
            }

        }
    }

    private void humanizeTitle(View parent) {
        View vTitle = parent.findViewById(R.id.vtitle);
        // The title gets one fixed color with no pressed state.
        if (vTitle != null && vTitle instanceof TextView) {
            ((TextView) vTitle).setTextColor(ThemeColors.headerTextColor);
        }
    }

    private void humanizeButton2(View parent) {
        View vmore = parent.findViewById(R.id.vmore);
        if (vmore != null && vmore instanceof Button) {
            Resources res = WAApplication.instance.getResources();
            // Mirrors humanizeButton for vmore with the select_icon_menu_search drawable, using
            // the same null checks and one color list for both tint and text.
            Drawable backImg = res.getDrawable(R.drawable.select_icon_menu_search);
            backImg = DrawableUtils.wrap(backImg);
            ColorStateList csl = DrawableUtils.createColorStateList(ThemeColors.headerTextColor, ThemeColors.pressedTextColor);
            if (csl != null && backImg != null) {
                DrawableCompat.setTintList(backImg, csl);
                ((Button) vmore).setTextColor(csl);
                vmore.setBackground(backImg);
            }
        }
    }
}
