package com.galsaza.view.pagesmsccontent.download;

import android.view.View;
import com.galsaza.download.adapters.DownloadAdapter;

/**
 * Clears the unfinished-tasks list in the download adapter and hides the footer.
 *
 * <p>A Runnable helper that runs on the main UI thread. It hides the footer, clears the list of
 * unfinished items, empties the download adapter and notifies the adapter that the data has
 * changed.</p>
 */
final class UnfinishedTasksClearer implements Runnable {
    final UnfinishedTasksCallback owner;

    UnfinishedTasksClearer(UnfinishedTasksCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The footer is hidden even when no adapter exists; the list is cleared only when one
        // does.
        this.owner.owner.fragment.footerView.setVisibility(View.GONE);

        DownloadAdapter adapter = this.owner.owner.fragment.getDownloadAdapter();

        if (adapter != null) {
            if (this.owner.owner.fragment.unfinishedItems != null)
                this.owner.owner.fragment.unfinishedItems.clear();

            adapter.setMode(2);
            // The adapter gets null rather than the emptied list.
            adapter.setTasks(null);
            adapter.notifyDataSetChanged();
        }
    }
}
