/*
 * Cancel click handler that dismisses the alias editor, which also hides the keyboard, without
 * calling its callback.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class AliasEditorCancelListener implements View.OnClickListener {
    final AliasEditorDialog dialog;

    AliasEditorCancelListener(AliasEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
