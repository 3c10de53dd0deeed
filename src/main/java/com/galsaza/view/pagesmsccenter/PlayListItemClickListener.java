/*
 * Item click listener that asks CurrPlayListActivity to play the queue entry at the tapped
 * position through playItemAt.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;
import android.widget.AdapterView;

final class PlayListItemClickListener implements AdapterView.OnItemClickListener {

    final CurrPlayListActivity activity;

    PlayListItemClickListener(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CurrPlayListActivity.playItemAt(activity, position);
    }
}
