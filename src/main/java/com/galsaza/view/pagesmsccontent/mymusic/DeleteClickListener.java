package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final TabMusicRecentlyMgtActivity activity;

    DeleteClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TabMusicRecentlyMgtActivity.removeSelected(this.activity);
        // The title is refreshed after removeSelected so that it matches the items that remain.
        this.activity.updateSelectionTitle();
    }
}
