package com.galsaza.view.pagesmsccontent;

/**
 * Posted by BottomPlayFragment.update to show or hide the shared empty view on the handler's
 * thread.
 */
final class VisibilityRunnable implements Runnable {
    final BottomPlayFragment fragment;
    final boolean visible;

    VisibilityRunnable(BottomPlayFragment fragment, boolean visible) {
        super();
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public final void run() {
        BottomPlayFragment.setEmptyViewVisible(this.visible);
    }
}
