/*
 * Runnable that hides the loading message for the activity of StationDetailFragment, passing false
 * and no text to showMessageOnUi.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

final class DismissLoadingMessageRunnable implements Runnable {
    final StationDetailFragment outer;

    DismissLoadingMessageRunnable(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
    }
}
