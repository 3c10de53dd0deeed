package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;

/**
 * Hides the wait message for the owner fragment's activity.
 */
final class HideLoadingTask implements Runnable {
    final QingtingMainFragment owner;

    HideLoadingTask(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
