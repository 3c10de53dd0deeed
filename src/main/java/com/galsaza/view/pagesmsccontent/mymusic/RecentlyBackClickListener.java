/*
 * Back button for the recently-played screen: marks the menu model's source state stale, sends a
 * fragment-hide notice, then finishes the activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

import com.galsaza.model.event.MenuModel;

final class RecentlyBackClickListener implements View.OnClickListener {
    final TabMusicRecentlyMgtActivity activity;

    RecentlyBackClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuModel.getInstance().getSourceState().markStale();
        MenuModel.getInstance().notifyFragmentHide();
        this.activity.finish();
    }
}
