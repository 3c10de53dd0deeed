/*
 * Click listener that opens the preset screen through CurrPlayListActivity.openSpotifyPreset for
 * the activity it holds.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

final class PlaylistClickListener implements View.OnClickListener {

    final CurrPlayListActivity activity;

    PlaylistClickListener(CurrPlayListActivity currPlayListActivity) {
        this.activity = currPlayListActivity;
    }

    @Override
    public final void onClick(View view) {
        CurrPlayListActivity.openSpotifyPreset(this.activity);
    }
}
