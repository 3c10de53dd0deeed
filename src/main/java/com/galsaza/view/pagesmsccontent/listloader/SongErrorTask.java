package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.MusicSearchAdapter;

/**
 * Displays an error state for the song tab of search results.
 * Shows the empty hint when there are no songs, shows an error message
 * and rebinds the current songs to the adapter.
 */
final class SongErrorTask implements Runnable {
    final SongListCallback parent;

    SongErrorTask(final SongListCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // This runs before the try block, so it happens even if the toast or rebind throws.
        this.parent.fragment.completeRefresh();
        this.parent.fragment.listView.setVisibility(View.VISIBLE);
        this.parent.fragment.searchMsg.setVisibility(View.GONE);
        // The hint is only ever shown here, never hidden, so a hint that is already visible stays.
        if (this.parent.fragment.songResults == null || this.parent.fragment.songResults.size() <= 0) {
            this.parent.fragment.emptyHint.setVisibility(View.VISIBLE);
        }
        this.parent.fragment.searching = false;
        // With songEnd false, the next load-more asks for the same song page again.
        this.parent.fragment.songEnd = false;
        // Exceptions from the toast or rebind are swallowed; the state changes above are already
        // applied.
        try {
            WAApplication.instance.showToast(this.parent.fragment.getActivity(), this.parent.fragment.resources.getString(R.string.error_no_singers));
            final MusicSearchAdapter listAdapter = this.parent.fragment.getListAdapter();
            if (listAdapter != null) {
                listAdapter.setSearchType(0);
                listAdapter.setItems(this.parent.fragment.songResults);
                listAdapter.notifyDataSetChanged();
            }
        }
        catch (Exception ex) {}
    }
}
