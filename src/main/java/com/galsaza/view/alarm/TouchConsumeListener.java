/*
 * Touch listener whose onTouch returns true for every event, so its view consumes all touches.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {
    final AlarmEditFragment owner;
    TouchConsumeListener(AlarmEditFragment owner){
      this.owner = owner;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
