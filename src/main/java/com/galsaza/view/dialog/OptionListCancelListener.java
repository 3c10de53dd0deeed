/*
 * Click handler for the cancel button of OptionListDialog. It dismisses the dialog without
 * notifying the select listener.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class OptionListCancelListener implements View.OnClickListener {
    final OptionListDialog dialog;
    
    OptionListCancelListener(OptionListDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
