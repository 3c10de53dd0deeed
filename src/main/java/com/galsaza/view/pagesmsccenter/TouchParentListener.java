package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

final class TouchParentListener implements View.OnTouchListener {
    final PlayControlFragment2 owner;

    TouchParentListener(PlayControlFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Stops ancestors intercepting the gesture; returning false still lets the view handle it.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
