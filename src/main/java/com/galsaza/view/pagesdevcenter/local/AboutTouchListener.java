/*
 * Touch listener that consumes every event by returning true; AboutFragment attaches it to its
 * root view.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.view.MotionEvent;
import android.view.View;

final class AboutTouchListener implements View.OnTouchListener {
    final AboutFragment fragment;

    AboutTouchListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
