/*
 * Formats an int through a fixed template with a length-based trim, and hands out a theme-tinting
 * image getter for Html text.
 */
package com.galsaza.utils;

import android.content.Context;
import android.text.Html;

import com.galsaza.view.alarm.TextUtils2;

public final class HtmlUtils {
    public static String formatTrimmed(int value) {
        String str = String.format("", value);
        if (TextUtils2.StringUtils.isBlank(str)) {
            return "";
        }
        // A nine-character result loses its first two characters.
        if (str.length() == 9) {
            return "" + str.substring(2);
        }
        return str;
    }

    public static Html.ImageGetter getImageGetter(Context context) {
        // Each call creates a new getter bound to the given context.
        return new DrawableImageGetter(context);
    }
}
