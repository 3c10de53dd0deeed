/*
 * UI-thread handler for a failed song search. It restores the list, hides the search message and
 * loading, and shows the empty hint if songResults is null or empty. It then clears loading state,
 * toasts an error and rebinds the adapter to the songs held so far.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;

final class ShowMoreErrorRunnable implements java.lang.Runnable {

    final MoreResultCallback owner;

    ShowMoreErrorRunnable(final MoreResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.listView.setVisibility(View.VISIBLE);
        this.owner.owner.searchMessageView.setVisibility(View.GONE);
        this.owner.owner.hideLoading();
        if (this.owner.owner.songResults == null || this.owner.owner.songResults.size() <= 0) {
            this.owner.owner.emptyHintView.setVisibility(View.VISIBLE);
        }
        RadioSearchFragment.clearLoadingState(this.owner.owner);
        // Any exception from the toast, the resource lookup or the adapter is swallowed; the
        // visibility changes above still stand.
        try {
            WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.owner.resources.getString(R.string.sourcemanage_iheart_search_006));
            RadioListAdapter adapter = this.owner.owner.getResultAdapter();
            if (adapter != null) {
                adapter.setItems(this.owner.owner.songResults);
                adapter.notifyDataSetChanged();
                return;
            }
        } catch (Exception ignored) {
        }
    }
}
