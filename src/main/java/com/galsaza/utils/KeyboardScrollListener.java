/*
 * Layout listener that scrolls a root view so a focused view stays above the soft keyboard, and
 * scrolls back to the top once the keyboard is gone.
 */
package com.galsaza.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View rootView;
    final View focusedView;

    KeyboardScrollListener(View rootView, View focusedView) {
        this.rootView = rootView;
        this.focusedView = focusedView;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        if (rootView.getRootView().getHeight() - r.bottom > 100) { // if more than 100 pixels, its probably a keyboard...
            int[] location = new int[2];
            focusedView.getLocationInWindow(location);
            // Moves the focused view's bottom plus a 20 px margin to the visible bottom; for
            // example, r.bottom 1100 and a view at y 1200 with height 80 give 1200 + 80 + 20 -
            // 1100 = 200.
            int scrollTo = (location[1] + focusedView.getHeight() + 20 - r.bottom);

            rootView.scrollTo(0, scrollTo);
        } else {
            rootView.scrollTo(0, 0);
        }
    }
}
