/*
 * Hides the please-wait message shown over the owning QingtingSearchFragment's activity; it is a
 * Runnable so it can be posted to a Handler.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.app.WAApplication;

final class DismissLoadingTask implements Runnable {
    final QingtingSearchFragment owner;

    DismissLoadingTask(QingtingSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
