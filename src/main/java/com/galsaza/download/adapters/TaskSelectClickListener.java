/*
 * Action-button handler for a running download that hands the captured AlbumItem to the adapter's
 * taskSelectListener. It does nothing while that listener is null.
 */
package com.galsaza.download.adapters;

import android.view.View;

import com.galsaza.model.download.AlbumItem;

final class TaskSelectClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final AlbumItem task;

    TaskSelectClickListener(DownloadAdapter adapter, AlbumItem albumItem) {
        this.adapter = adapter;
        this.task = albumItem;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.taskSelectListener != null) {
            this.adapter.taskSelectListener.onTaskSelected(this.task);
        }
    }
}
