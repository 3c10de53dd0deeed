/*
 * Posted by showLoading with a four-second delay on delayHandler; it hides the loading message for
 * the fragment's current activity.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

final class DismissLoadingDelayedRunnable implements Runnable {
    final BaseContentFragment outer;

    DismissLoadingDelayedRunnable(BaseContentFragment parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
    }
}
