/*
 * Opens the drag-grouping dialog when a tap happens and there are at least two devices in total.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.view.dialog.DragHolderDialog;

final class MultiDeviceClickListener implements View.OnClickListener {

    final SortViewAdapter owner;

    MultiDeviceClickListener(SortViewAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The count adds UpnpDeviceManager and MultiRoomDeviceStore sizes, so 1 plus 0 gives 1 and
        // the dialog is not shown, while 1 plus 1 is enough.
        if(UpnpDeviceManager.getInstance().size() + MultiRoomDeviceStore.getInstance().size() <= 1)
            return;
        new DragHolderDialog(owner.context).show();
    }
}
