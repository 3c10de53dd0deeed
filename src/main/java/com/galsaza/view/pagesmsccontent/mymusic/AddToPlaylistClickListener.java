/*
 * Collects the recently-played items whose visible flag is set, clears that flag on each, and
 * opens TabAdd2PlayListMgtActivity with them as the ADD_TO_PLAYLIST extra.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.content.Intent;
import android.view.View;

import com.galsaza.model.SongViewState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class AddToPlaylistClickListener implements View.OnClickListener {
    final TabMusicRecentlyMgtActivity activity;

    AddToPlaylistClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List selected = new ArrayList<>();
        for (SongViewState item : this.activity.items) {
            if (item.isVisible()) {
                selected.add(item);
                // The flag is cleared while the item is collected, so the list data no longer
                // marks these items after the hand-off.
                item.setVisible(false);
            }
        }
        Intent intent = new Intent(this.activity, TabAdd2PlayListMgtActivity.class);
        // The cast holds because selected is an ArrayList.
        intent.putExtra("ADD_TO_PLAYLIST", (Serializable) selected);
        this.activity.startActivity(intent);
    }
}
