/*
 * Posted when the fragment receives a TYPE_FRAGMENT_HIDE menu event. It updates the play button
 * and redraws the list through refreshPlayState, then shows or hides the empty label depending on
 * whether the adapter holds songs.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

final class RefreshUiTask implements Runnable {
    final TtpodChannelFragment fragment;

    RefreshUiTask(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshPlayState();

        // An exception leaves the label shown, and a non-null adapter with a null list counts as
        // not empty.
        boolean empty = true;
        try {
            if (fragment.listView != null && (fragment.adapter != null
                    && fragment.adapter.getSongs() == null || fragment.adapter.getSongs().size() > 0)) {
                empty = false;
            }
        } catch (Exception ignored) { }

        if (fragment.emptyView != null) {
            if (empty) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
