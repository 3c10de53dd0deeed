/*
 * RelativeLayout that implements Checkable, so a container such as a ListView in choice mode can
 * mark it checked. The flag is stored and shown as a background color. setChecked and toggle both
 * go through the one color update, and AppConfig.useAltCheckColor chooses which unchecked color is
 * used.
 */
package com.galsaza.utils;

import config.AppConfig;
import config.ThemeColors;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableLayout extends RelativeLayout implements Checkable {
    private boolean mChecked;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        if (AppConfig.useAltCheckColor) {
            this.setBackgroundColor(checked ? ThemeColors.checkedColor : Color.parseColor(""));
        }else {
            this.setBackgroundColor(checked ? ThemeColors.checkedColor : ThemeColors.uncheckedColor);
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
