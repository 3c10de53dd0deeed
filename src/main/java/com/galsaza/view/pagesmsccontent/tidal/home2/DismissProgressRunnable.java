/*
 * Runnable that hides the grid fragment's wait message. loadData schedules it 20 seconds ahead, so
 * the message cannot stay up longer than that.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.app.WAApplication;

final class DismissProgressRunnable implements Runnable {
    final WhatsNewGridFragment fragment;

    DismissProgressRunnable(final WhatsNewGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
