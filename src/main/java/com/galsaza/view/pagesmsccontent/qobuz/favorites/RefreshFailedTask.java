/*
 * Runnable that ends the list's pull-to-refresh state and hides the loading message when the track
 * refresh fails.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.app.WAApplication;

final class RefreshFailedTask implements Runnable {
    final RefreshCallback owner;

    RefreshFailedTask(RefreshCallback owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.fragment.listView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
    }
}
