/*
 * On each touch asks the view's parent not to intercept touch events, then returns false so the
 * view still handles the event itself and a scrolling parent cannot take over the gesture.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

final class TouchParentListener implements View.OnTouchListener {
    final DefaultPlayControlFragment owner;

    TouchParentListener(DefaultPlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
