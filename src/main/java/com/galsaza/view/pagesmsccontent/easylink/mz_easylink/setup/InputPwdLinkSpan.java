/*
 * Clickable text span in LinkCancelFragment that sends the setup flow to the LINK_INPUT_PWD step,
 * drawn in the accent color without an underline.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import config.ThemeColors;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class InputPwdLinkSpan extends ClickableSpan {
    final LinkCancelFragment fragment;

    InputPwdLinkSpan(LinkCancelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity must be a LinkDeviceAddActivity, or the cast throws.
     */
    @Override
    public final void onClick(View widget) {
        ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_INPUT_PWD);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ThemeColors.accentColor);
        // Turns off the underline that ClickableSpan's super.updateDrawState switches on.
        ds.setUnderlineText(false);
    }
}
