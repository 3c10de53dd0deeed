/*
 * Confirms deletion of one download task. On confirm it closes the dialog, shows a wait message
 * and sends a delete request for the task's id; DownloadDeleteCallback reports the result.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.app.Dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.download.AlbumItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.dialog.ReplaceDialogListener;

/**
 * Listener for the delete-task confirmation dialog.
 *
 * <p>On confirmation, shows a wait message and requests the deletion via QueueUtils.</p>
 */
final class DownloadDialogListener implements ReplaceDialogListener {
    final DownloadMainFragment fragment;
    final AlbumItem task;

    DownloadDialogListener(DownloadMainFragment fragment, AlbumItem task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public final void onConfirm(Dialog d) {
        // The dialog closes first, so the wait message is the only feedback until the callback
        // hides it.
        d.dismiss();

        WAApplication.instance.showMessageOnUi(
                this.fragment.getActivity(),
                true,
                WAApplication.instance.getResources().getString(R.string.pleasewait));

        // The callback gets this listener so it can reach the fragment's activity for its toasts.
        // ItemClickListener passes 0 as the second argument for unfinished tasks.
        QueueUtils.deleteDownloadTask(this.task.taskId, 1, new DownloadDeleteCallback(this));
    }

    @Override
    public final void onCancel(Dialog d) {
        d.dismiss();
    }
}
