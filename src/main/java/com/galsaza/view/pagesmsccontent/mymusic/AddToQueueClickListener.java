/*
 * Holds one TabAdd2PlayListMgtActivity and passes it to a static dialog helper on every click; the
 * clicked view is ignored.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

/**
 * Forwards the click to TabAdd2PlayListMgtActivity.showCreatePlaylistDialog for the owning activity.
 */
final class AddToQueueClickListener implements View.OnClickListener {
    final TabAdd2PlayListMgtActivity activity;

    AddToQueueClickListener(TabAdd2PlayListMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TabAdd2PlayListMgtActivity.showCreatePlaylistDialog(this.activity);
    }
}
