package com.galsaza.view.pagesmsccontent.detail;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch filter for the login page's root view, installed in onViewCreated.
 */
final class TouchBlocker implements View.OnTouchListener {

    final DoubanLoginFragment owner;

    TouchBlocker(DoubanLoginFragment fragment) {
        owner = fragment;
    }

    // Consumes every touch so it does not reach the views underneath.
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
