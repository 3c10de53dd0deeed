/*
 * Hides the application's on-screen wait message for the entry stations fragment;
 * FragmentItemClickListener posts it 3000 ms after playback starts.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;

final class DelayedDismissTask implements Runnable {
    final QingtingEntryStationsFragment owner;

    DelayedDismissTask(QingtingEntryStationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
