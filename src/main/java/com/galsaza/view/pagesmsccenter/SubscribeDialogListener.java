/*
 * Listener for the subscription dialog. Cancel just closes it; Confirm closes it and opens a fixed
 * web address through an ACTION_VIEW intent.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.net.Uri;

import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class SubscribeDialogListener implements MessageDialogActionListener {

    final DefaultPlayControlFragment fragment;
    final MessageDialog dialog;

    SubscribeDialogListener(DefaultPlayControlFragment fragment, MessageDialog messageDialog) {
        this.fragment = fragment;
        this.dialog = messageDialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        // The dialog is dismissed before the browser starts.
        this.dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://dzr.fm/airable"));
        // The system chooses the app that handles the web link; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        this.fragment.startActivity(intent);
    }
}
