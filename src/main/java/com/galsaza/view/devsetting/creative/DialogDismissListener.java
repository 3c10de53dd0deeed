/*
 * Dismisses the MessageDialog passed to its constructor when clicked. CreateGroupFragment is
 * stored alongside the dialog, but the click does nothing to it.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;

import com.galsaza.view.dialog.MessageDialog;

final class DialogDismissListener implements View.OnClickListener {
    final CreateGroupFragment fragment;
    final MessageDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    DialogDismissListener(CreateGroupFragment fragment, MessageDialog messageDialog) {
        this.fragment = fragment;
        dialog = messageDialog;
    }
}
