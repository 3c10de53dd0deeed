/*
 * Click handler for the preset row of MoreMenuDialog. It forwards the tap to the dialog's current
 * listener and ignores it when no listener is set.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class MoreMenuPresetClickListener implements View.OnClickListener {
    final MoreMenuDialog dialog;
    
    MoreMenuPresetClickListener(MoreMenuDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onPresetManageClick();
        }
    }
}
