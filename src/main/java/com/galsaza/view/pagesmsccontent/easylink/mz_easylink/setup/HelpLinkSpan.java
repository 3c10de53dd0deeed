/*
 * Styles the feedback text in HelpFragment; the span paints in the theme accent color with an
 * underline.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import config.ThemeColors;

final class HelpLinkSpan extends ClickableSpan {
    final HelpFragment fragment;

    HelpLinkSpan(HelpFragment helpFragment) {
        this.fragment = helpFragment;
    }

    @Override
    public final void onClick(View v) {
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super runs first, so the color and underline set here override the defaults it applies.
        ds.setColor(ThemeColors.accentColor);
        ds.setUnderlineText(true);
    }
}
