/*
 * Runnable posted 25 seconds after DoubanFragment starts its queue fetch. It hides the wait
 * message unless LoginCallback has cleared it from the handler first.
 */
package com.galsaza.view.pagesmsccontent.detail;

import com.galsaza.app.WAApplication;

final class WaitDismissTask
        implements Runnable {

    final DoubanFragment owner;

    WaitDismissTask(DoubanFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }
}
