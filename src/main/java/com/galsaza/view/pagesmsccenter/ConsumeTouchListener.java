package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on a view to stop touches reaching the views beneath it. The result never depends on the
 * fragment or the event.
 */
final class ConsumeTouchListener implements View.OnTouchListener {

    final CreativePlayControlFragment fragment;

    ConsumeTouchListener(final CreativePlayControlFragment fragment) {
        this.fragment = fragment;
    }

    // Swallows every touch so it does not reach the views underneath.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
