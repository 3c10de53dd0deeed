/*
 * Runnable that ends the list's pull-to-refresh state and hides the loading message after the
 * refreshed tracks arrive.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.app.WAApplication;

final class RefreshDoneTask implements Runnable {
    final RefreshCallback owner;

    RefreshDoneTask(RefreshCallback owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.fragment.listView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
    }
}
