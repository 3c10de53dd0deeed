/*
 * Listens to an OK dialog about a device. Confirming dismisses the dialog and starts an internet
 * check whose result goes to FirmwareChoiceCallback, which reads this listener's device and owner.
 * Cancelling only dismisses it.
 */
package com.galsaza.adapter;

import android.app.Dialog;

import com.galsaza.action.connectwait.InternetCheckHelper;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.dialog.OkDialogListener;

final class SyncDialogListener implements OkDialogListener {

    final SortViewAdapter owner;
    final DeviceItem device;
    final OkDialog dialog;

    SyncDialogListener(SortViewAdapter adapter, DeviceItem item, OkDialog okdialog) {
        owner = adapter;
        device = item;
        dialog = okdialog;
    }

    @Override
    public final void onConfirm(Dialog dialog1) {
        // The dialog passed to the callback is dismissed, not the stored one.
        dialog1.dismiss();
        InternetCheckHelper.check(owner.context, device, new FirmwareChoiceCallback(this));
    }

    @Override
    public final void onCancel(Dialog dialog1) {
        dialog1.dismiss();
    }
}
