/*
 * On a tap in the playlist list, passes the row index to the activity's static addSongsToPlaylist
 * and then finishes the activity, so choosing a playlist closes the screen.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.AdapterView;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final TabAdd2PlayListMgtActivity activity;

    PlaylistItemClickListener(TabAdd2PlayListMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        TabAdd2PlayListMgtActivity.addSongsToPlaylist(this.activity, index);
        this.activity.finish();
    }
}
