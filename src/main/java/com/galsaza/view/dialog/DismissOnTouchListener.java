/*
 * Touch listener that dismisses the PresetKeyPopup on any touch event, a press-down included, and
 * returns false so the event is not consumed.
 */
package com.galsaza.view.dialog;

import android.view.MotionEvent;
import android.view.View;

final class DismissOnTouchListener implements View.OnTouchListener {
    final PresetKeyPopup popup;

    DismissOnTouchListener(PresetKeyPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        popup.dismiss();
        return false;
    }
}
