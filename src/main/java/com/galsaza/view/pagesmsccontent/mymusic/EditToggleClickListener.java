package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

final class EditToggleClickListener implements View.OnClickListener {
    final TabMusicRecentlyMgtActivity activity;

    EditToggleClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Flips select-all. The new value goes to setAllSelected before the checks and the title are
        // redrawn.
        activity.allSelected = !activity.allSelected;
        TabMusicRecentlyMgtActivity.setAllSelected(activity, activity.allSelected);
        activity.refreshCheckedState();
        activity.updateSelectionTitle();
    }
}
