/*
 * Back-button handler that PresetKeyPopup uses under the new theme; a tap only dismisses the
 * popup.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class PresetBackClickListener implements View.OnClickListener {
    final PresetKeyPopup popup;
    
    PresetBackClickListener(PresetKeyPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
