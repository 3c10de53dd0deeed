/*
 * Clickable span for the "learn more" link in AlexaFarFieldFragment. A tap opens the installed app
 * by its package, or its store page when the app is absent, and the link is drawn in the given
 * color without an underline.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class AlexaLinkSpan extends ClickableSpan {
    final AlexaFarFieldFragment fragment;
    final int accentColor;

    AlexaLinkSpan(AlexaFarFieldFragment fragment, int accentColor) {
        this.fragment = fragment;
        this.accentColor = accentColor;
    }

    @Override
    public final void onClick(View widget) {
        // The first call only checks whether the app is installed; the second call starts it.
        if (AlexaFarFieldFragment.openAlexaApp(this.fragment, false)) {
            AlexaFarFieldFragment.openAlexaApp(this.fragment, true);
        } else {
            AlexaFarFieldFragment.openAlexaStore(this.fragment);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(this.accentColor);
        ds.setUnderlineText(false);
    }
}
