/*
 * Touch listener set on the PresetKeyPopup root view. It takes no action and returns false, so
 * touches pass on unhandled.
 */
package com.galsaza.view.dialog;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {
    final PresetKeyPopup popup;
    
    NoOpTouchListener(PresetKeyPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
