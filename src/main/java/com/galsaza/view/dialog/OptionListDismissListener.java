/*
 * Click handler on OptionListDialog's root view that dismisses the dialog when a tap reaches that
 * view.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class OptionListDismissListener implements View.OnClickListener {
    final OptionListDialog dialog;
    
    OptionListDismissListener(OptionListDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
