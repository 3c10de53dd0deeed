/*
 * Click handler for the music row of MoreMenuDialog. It forwards the tap to the dialog's current
 * listener and ignores it when none is set.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class MoreMenuMusicClickListener implements View.OnClickListener {
    final MoreMenuDialog dialog;
    
    MoreMenuMusicClickListener(MoreMenuDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onMusicManageClick();
        }
    }
}
