/*
 * Row click handler for a finished download that forwards the captured record's path and name to
 * the adapter's playListener. It does nothing while that listener is null.
 */
package com.galsaza.download.adapters;

import android.view.View;

import com.galsaza.model.download.ExtraRecord;

final class FinishedPlayClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final ExtraRecord item;

    FinishedPlayClickListener(DownloadAdapter adapter, ExtraRecord extraRecord) {
        this.adapter = adapter;
        this.item = extraRecord;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.playListener != null) {
            this.adapter.playListener.onPlay(this.item.path, this.item.name);
        }
    }
}
