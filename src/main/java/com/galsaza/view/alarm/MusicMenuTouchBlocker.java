/*
 * Returns true for every touch on the menu's root view, consuming the event so it is not handled
 * elsewhere.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

final class MusicMenuTouchBlocker implements View.OnTouchListener {
    final MusicMenuFragment fragment;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    MusicMenuTouchBlocker(MusicMenuFragment fragment) {
        this.fragment = fragment;
    }
}
