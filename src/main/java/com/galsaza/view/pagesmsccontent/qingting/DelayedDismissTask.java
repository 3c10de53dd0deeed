package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;

/**
 * Hides the wait message shown when playback starts.
 */
final class DelayedDismissTask implements Runnable {
    final QingtingStationsFragment2 owner;

    DelayedDismissTask(QingtingStationsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
