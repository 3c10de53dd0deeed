package com.galsaza.view.devsetting.creative;

import android.app.Dialog;

import com.galsaza.view.dialog.ConfirmDialog;
import com.galsaza.view.dialog.ReplaceDialogListener;

/**
 * The "group name can't be empty" notice: confirm closes it and the user types a name again.
 */
final class EmptyNameDialogListener implements ReplaceDialogListener {
    final CreateGroupFragment fragment;
    final ConfirmDialog dialog;

    EmptyNameDialogListener(CreateGroupFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(Dialog d) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog d) {
        dialog.dismiss();
    }
}
