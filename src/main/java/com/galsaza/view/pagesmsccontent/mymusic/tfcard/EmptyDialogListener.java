/*
 * Confirms a preset replacement from the dialog shown by ShowEmptyDialogTask. Confirming passes
 * the slot index and the preset key list to UsbMediaListFragment.onListLoaded, and both buttons
 * close the dialog.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.app.Dialog;

import com.galsaza.view.dialog.ReplaceDialogListener;

final class EmptyDialogListener implements ReplaceDialogListener {
    final ShowEmptyDialogTask task;

    EmptyDialogListener(ShowEmptyDialogTask showEmptyDialogTask) {
        this.task = showEmptyDialogTask;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        this.task.callback.fragment.onListLoaded(this.task.callback.tabIndex, this.task.items);
        dialog.dismiss();
    }

    @Override
    public final void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
