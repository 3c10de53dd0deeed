/*
 * Calls showMessageOnUi with false and a null message for the fragment's activity, the same call
 * the search callbacks make on reply.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;

final class ShowLoadingRunnable implements java.lang.Runnable {

    final RadioSearchFragment owner;

    ShowLoadingRunnable(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    }
}
