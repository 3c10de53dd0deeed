/*
 * Runs on the UI thread after a failed podcast search. It hides loading, shows the list and hides
 * the search message, and reveals the empty hint when no podcast results are held yet. It then
 * shows an error toast and rebinds the adapter to the podcast results it already has.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

final class ShowAlbumErrorRunnable implements java.lang.Runnable {

    final AlbumResultCallback owner;

    ShowAlbumErrorRunnable(final AlbumResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.hideLoading();
        this.owner.owner.listView.setVisibility(View.VISIBLE);
        this.owner.owner.searchMessageView.setVisibility(View.GONE);
        if (this.owner.owner.podcastResults == null || this.owner.owner.podcastResults.size() <= 0) {
            this.owner.owner.emptyHintView.setVisibility(View.VISIBLE);
        }
        RadioSearchFragment.clearLoadingState(this.owner.owner);
        // Exceptions from the toast or the adapter are caught and discarded, so the views keep the
        // state set above.
        try {
            WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.resources.getString(R.string.sourcemanage_iheart_search_006));
            RadioListAdapter adapter = this.owner.owner.getResultAdapter();
            if (adapter != null) {
                adapter.setItems(this.owner.owner.podcastResults);
                adapter.notifyDataSetChanged();
                return;
            }
        } catch (Exception ignored) {
        }
    }
}
