package com.galsaza.view.pagesmsccontent.download;

import android.text.TextUtils;

import com.galsaza.download.adapters.DownloadAdapter;
import com.galsaza.model.download.ExtraRecord;

/**
 * Removes the deleted album from the fragment's downloaded items and refreshes the download
 * adapter.
 *
 * <p>A Runnable helper that runs on the main UI thread after a successful album deletion.</p>
 */
final class AlbumItemRemover implements Runnable {
    final AlbumDeleteCallback owner;

    AlbumItemRemover(AlbumDeleteCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A null or empty list returns before the adapter refresh.
        if (this.owner.owner.fragment.downloadedItems == null
                || this.owner.owner.fragment.downloadedItems.size() <= 0) {
            return;
        }

        // Only the first matching record is removed. The loop stops right after, since the removal
        // shifts later indices.
        for (int i = 0; i < this.owner.owner.fragment.downloadedItems.size(); i++) {
            ExtraRecord record = (ExtraRecord) this.owner.owner.fragment.downloadedItems.get(i);
            if (TextUtils.equals(record.name, this.owner.owner.album.name)) {
                this.owner.owner.fragment.downloadedItems.remove(record);
                break;
            }
        }

        // The adapter is redrawn in mode 1 even when no record matched.
        DownloadAdapter adapter3 = this.owner.owner.fragment.getDownloadAdapter();
        if (adapter3 != null) {
            adapter3.setMode(1);
            adapter3.setTasks(this.owner.owner.fragment.downloadedItems);
            adapter3.notifyDataSetChanged();
        }
    }
}
