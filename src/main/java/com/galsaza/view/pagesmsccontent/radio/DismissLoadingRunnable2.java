package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

/**
 * Hides the loading dialog shown over the owning fragment's activity.
 */
final class DismissLoadingRunnable2 implements Runnable {
    final StationDetailFragment outer;

    DismissLoadingRunnable2(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
    }
}
