/*
 * Back-button handler that PresetKeyPopup uses under the old theme; like the new-theme one, a tap
 * only dismisses the popup.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class PresetCloseClickListener implements View.OnClickListener {
    final PresetKeyPopup popup;
    
    PresetCloseClickListener(PresetKeyPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
