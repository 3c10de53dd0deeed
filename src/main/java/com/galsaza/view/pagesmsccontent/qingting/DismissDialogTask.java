/*
 * Runnable that hides the application's wait message over the main fragment's activity by passing
 * false and no text.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;

final class DismissDialogTask implements Runnable {
    final QingtingMainFragment owner;

    DismissDialogTask(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);

    }
}
