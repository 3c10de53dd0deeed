/*
 * Consumes every touch by returning true, so the view's own touch handling never runs and the
 * events stop at this listener.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlocker implements View.OnTouchListener {
    final PlayControlFragment owner;

    TouchBlocker(PlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
