package com.galsaza.view.pagesmsccenter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so views underneath never receive it.
 */
final class TouchBlocker2 implements View.OnTouchListener {

    final PlayControlFragment2 fragment;

    TouchBlocker2(PlayControlFragment2 playControlFragment2) {
        this.fragment = playControlFragment2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
