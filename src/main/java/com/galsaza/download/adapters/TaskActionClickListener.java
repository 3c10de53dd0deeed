/*
 * Handles taps on a running download's state label. It reads the captured task's status at tap
 * time and picks a queue call keyed by the task id.
 */
package com.galsaza.download.adapters;

import android.view.View;

import com.galsaza.model.download.AlbumItem;
import com.galsaza.service.QueueUtils;

final class TaskActionClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final AlbumItem task;

    TaskActionClickListener(DownloadAdapter adapter, AlbumItem albumItem) {
        this.adapter = adapter;
        this.task = albumItem;
    }

    @Override
    public final void onClick(View view) {
        // Status 1 removes the item from the queue; statuses 0, 2 and -1 save it; status 3 and any
        // other value do nothing. For example, a task shown as 1 but changed to 2 before the tap
        // is saved, not removed.
        if (this.task.status == 1) {
            QueueUtils.removeQueueItem(this.task.taskId);
        } else if (this.task.status == 0) {
            QueueUtils.saveQueueItem(this.task.taskId);
        } else if (this.task.status == 3) {
        } else {
            if (this.task.status == -1) {
                QueueUtils.saveQueueItem(this.task.taskId);
            } else if (this.task.status == 2) {
                QueueUtils.saveQueueItem(this.task.taskId);
            }
        }
    }
}
