/*
 * Hides the soft keyboard when AliasDialog's background view is tapped, by calling the dialog's
 * hideKeyboard.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class HideKeyboardClickListener implements View.OnClickListener {
    final AliasDialog dialog;

    HideKeyboardClickListener(AliasDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.hideKeyboard();
    }
}
