/*
 * Refreshes the fragment title and then, if an activity is attached, broadcasts two intents with
 * fixed actions.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

final class RefreshHeaderRunnable implements Runnable {
    final PlayControlFragment owner;

    RefreshHeaderRunnable(PlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        this.owner.updateTitle();
        // updateTitle runs even when the fragment is detached; only the broadcasts need the
        // activity.
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().sendBroadcast(new Intent("ct header alias"));
            this.owner.getActivity().sendBroadcast(new Intent("bottom alias"));
        }
    }
}
