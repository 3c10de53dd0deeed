/*
 * Routes clicks from ForgetSpeakerPopup: the content view or the cancel row closes the popup, and
 * the forget row is forwarded to the caller's listener.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class ForgetSpeakerClickListener implements View.OnClickListener {
    final ForgetSpeakerPopup popup;

    ForgetSpeakerClickListener(ForgetSpeakerPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        if (v == popup.contentView || v == popup.cancelLayout) {
            popup.dismiss();
        } else if (v == popup.forgetLayout) {
            // The popup stays open here, so closing it after a forget is left to the caller's
            // listener.
            if (null != popup.clickListener) {
                popup.clickListener.onClick(popup.forgetLayout);
            }
        }
    }
}
