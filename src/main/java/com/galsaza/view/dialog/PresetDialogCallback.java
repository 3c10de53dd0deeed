/*
 * Answers the replace-preset confirmation that PresetItemClickListener raises. Confirming passes
 * the stored position and preset list to the popup's action listener, if one is set, while
 * cancelling only closes the dialog. Both paths dismiss the dialog they are given.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;

import java.util.List;

final class PresetDialogCallback implements ReplaceDialogListener {
    final PresetItemClickListener parent;

    final int position;

    final List presets;

    PresetDialogCallback(PresetItemClickListener parent, int position, List presets) {
        this.parent = parent;
        this.position = position;
        this.presets = presets;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        if (parent.popup.actionListener != null) {
            parent.popup.actionListener.onItemSelected(position, presets);
        }

        // Dismissed after notifying, so the listener runs while the confirmation dialog is still
        // open.
        dialog.dismiss();
    }

    @Override
    public final void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
