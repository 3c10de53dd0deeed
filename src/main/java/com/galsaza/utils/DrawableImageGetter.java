/*
 * Html.ImageGetter that treats each image source in HTML text as an Android resource id. It loads
 * that drawable, tints it with the current theme color and sizes it for inline display.
 */
package com.galsaza.utils;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;

import com.skin.DrawableUtils;

final class DrawableImageGetter implements Html.ImageGetter {
    final Context context;

    DrawableImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public final Drawable getDrawable(String text) {
        Drawable drawable = null;
        // The source must be a decimal resource id; any other text makes parseInt throw, and the
        // exception leaves this method.
        Drawable source = context.getResources().getDrawable(Integer.parseInt(text));
        int tint;
        // Theme flags are checked in order, so isFirstTheme wins when both it and isSecondTheme
        // are set.
        if (AppConfig.isFirstTheme) {
            tint = ThemeColors.firstTheme;
        } else if (AppConfig.isSecondTheme) {
            tint = ThemeColors.secondTheme;
        } else {
            tint = ThemeColors.defaultTheme;
        }
        if (source != null) {
            Drawable wrapped = DrawableUtils.wrap(source);
            if (wrapped != null) {
                DrawableCompat.setTint(wrapped, tint);
                drawable = wrapped;
            }
        }

        if (drawable != null) {
            // Html draws image spans within the drawable's bounds, so without setting them to the
            // intrinsic size the image would take no space.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        // Null when the resource or its wrapped copy is missing.
        return drawable;
    }
}
