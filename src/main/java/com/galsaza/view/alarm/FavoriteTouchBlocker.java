/*
 * Returns true for every touch on the preset screen's root view, consuming the event so it is not
 * handled elsewhere.
 */
package com.galsaza.view.alarm;

import android.view.MotionEvent;
import android.view.View;

final class FavoriteTouchBlocker implements View.OnTouchListener {
    final FavoritePresetFragment fragment;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    FavoriteTouchBlocker(FavoritePresetFragment fragment) {
        this.fragment = fragment;
    }
}
