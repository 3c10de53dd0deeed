/*
 * Hides the wait message that loadStations shows; it is posted 15000 ms later, so the message goes
 * away even if no reply arrives.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;

final class DismissTask implements Runnable {
    final QingtingEntryStationsFragment owner;

    DismissTask(QingtingEntryStationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
