/*
 * Runs on the fragment's handler after a page of stations arrives. It ends the load-more state,
 * appends the page to the list for the tab that asked for it, and shows the empty message only
 * when both tab lists are empty. It then redraws the shared adapter and clears the wait message.
 * All state it touches lives in the RadioGenreFragment reached through the callback's parent.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class AppendGenreItemsTask implements Runnable {
    final GenreLoadCallback parent;
    final int position;
    final List<RadioStation> items;

    @Override
    public final void run() {
        this.parent.parent.pullRefreshLayout.loadmoreCompleted();
        // Position is the tab number that was passed to loadStations. A value other than 1 or 2
        // appends nothing, but the empty check and the redraw still run.
        if (this.position == 1) {
            this.parent.parent.firstTabItems.addAll(this.items);
        }
        else if (this.position == 2) {
            this.parent.parent.secondTabItems.addAll(this.items);
        }
        if (this.parent.parent.firstTabItems.size() == 0 && this.parent.parent.secondTabItems.size() == 0) {
            this.parent.parent.emptyView.setVisibility(View.VISIBLE);
        }
        else {
            this.parent.parent.emptyView.setVisibility(View.GONE);
        }
        this.parent.parent.adapter.notifyDataSetChanged();
        WAApplication.instance.showMessageOnUi(this.parent.parent.getActivity(), false, null);
    }

    AppendGenreItemsTask(GenreLoadCallback genreLoadCallback, final int position, final List<RadioStation> items) {
        this.parent = genreLoadCallback;
        this.position = position;
        this.items = items;
    }
}
