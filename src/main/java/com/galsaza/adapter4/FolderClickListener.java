/*
 * Tap handler fixed to one picker row. At click time it passes the position and the adapter's
 * current folders to the listener, if one is set.
 */
package com.galsaza.adapter4;

import android.view.View;

final class FolderClickListener implements View.OnClickListener {
    final FolderPickerAdapter adapter;
    final int position;

    FolderClickListener(FolderPickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFolderClick(position, adapter.getFolders());
        }
    }
}
