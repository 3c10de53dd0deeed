/*
 * Click handler for a finished download's button that passes the captured ExtraRecord to the
 * adapter's taskSelectListener.
 */
package com.galsaza.download.adapters;

import android.view.View;

import com.galsaza.model.download.ExtraRecord;

final class FinishedDeleteClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final ExtraRecord item;

    FinishedDeleteClickListener(DownloadAdapter adapter, ExtraRecord extraRecord) {
        this.adapter = adapter;
        this.item = extraRecord;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read when tapped, so one registered after binding still gets the record;
        // while it is null, the tap does nothing.
        if (this.adapter.taskSelectListener != null) {
            this.adapter.taskSelectListener.onTaskSelected(this.item);
        }
    }
}
