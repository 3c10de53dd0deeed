/*
 * Closes the MessageDialog it was given when the dialog's button is clicked. saveGroup attaches it
 * to the empty-name warning, so confirming only dismisses the warning and nothing is saved.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;

import com.galsaza.view.dialog.MessageDialog;

final class ConfirmDialogDismissListener implements View.OnClickListener {
    final SpeakerGroupSettingsFragment fragment;
    final MessageDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    ConfirmDialogDismissListener(SpeakerGroupSettingsFragment fragment, MessageDialog messageDialog) {
        this.fragment = fragment;
        dialog = messageDialog;
    }
}
