/*
 * Touch listener that swallows every touch on the view it is attached to.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

final class DefaultPanelTouchBlocker implements View.OnTouchListener {

    final DefaultPlayControlFragment fragment;

    DefaultPanelTouchBlocker(DefaultPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the event, so the touch never reaches the views underneath.
        return true;
    }
}
