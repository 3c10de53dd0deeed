/*
 * Handler that, on message 1, sets the edit button and dragging to match the activity's editMode
 * flag. In edit mode the button reads confirm and rows can be dragged; otherwise it reads edit and
 * dragging is off. Other message codes are ignored.
 */
package com.galsaza.view.pagesmsccenter;

import android.os.Handler;
import android.os.Message;

import com.galsaza.MusicMecca.R;

final class DragPlayListHandler extends Handler {

    final CurrPlayListDragActivity activity;

    DragPlayListHandler(CurrPlayListDragActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (activity.editMode) {
                activity.editButton.setText(activity.resources.getString(R.string.global_confirm));
                activity.listView.setDragEnabled(true);
            } else {
                activity.editButton.setText(activity.resources.getString(R.string.Edit));
                activity.listView.setDragEnabled(false);
            }
        }
    }
}
