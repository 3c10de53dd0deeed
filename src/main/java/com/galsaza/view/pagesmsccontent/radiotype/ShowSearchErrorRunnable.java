/*
 * Posted through the handler after a failed playlist search. It makes the list visible, hides the
 * search message and loading, and shows the empty hint when playlistResults is null or empty. It
 * then clears loading state, toasts an error and rebinds the adapter to the playlists already
 * held.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

final class ShowSearchErrorRunnable implements java.lang.Runnable {

    final RadioPlaylistSearchCallback owner;

    ShowSearchErrorRunnable(final RadioPlaylistSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.listView.setVisibility(View.VISIBLE);
        this.owner.owner.searchMessageView.setVisibility(View.GONE);
        this.owner.owner.hideLoading();
        if (this.owner.owner.playlistResults == null || this.owner.owner.playlistResults.size() <= 0) {
            this.owner.owner.emptyHintView.setVisibility(View.VISIBLE);
        }
        RadioSearchFragment.clearLoadingState(this.owner.owner);
        // Exceptions inside this block are caught and ignored, so a failure there ends the run
        // quietly.
        try {
            WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.resources.getString(R.string.sourcemanage_iheart_search_006));
            RadioListAdapter adapter = this.owner.owner.getResultAdapter();
            if (adapter != null) {
                adapter.setItems(this.owner.owner.playlistResults);
                adapter.notifyDataSetChanged();
                return;
            }
        } catch (Exception ignored) {
        }
    }
}
