/*
 * Receives the queue fetch result for DoubanFragment. Both outcomes hide the wait message and drop
 * every pending handler message, which cancels the 25-second dismissal. Only a loaded result posts
 * UserInfoUpdater, and nothing is posted when the handler is null.
 */
package com.galsaza.view.pagesmsccontent.detail;

import com.galsaza.action.douban.QueueListener;
import com.galsaza.app.WAApplication;

final class LoginCallback implements QueueListener {

    final DoubanFragment owner;

    LoginCallback(DoubanFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onExpired() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        if (owner.handler != null) {
            owner.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onLoaded(org.teleal.cling.support.c.a.b.d.SourceItemGroup results) {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        if (owner.handler != null) {
            owner.handler.removeCallbacksAndMessages(null);
            owner.handler.post(new UserInfoUpdater(this, results));
        }
    }
}
