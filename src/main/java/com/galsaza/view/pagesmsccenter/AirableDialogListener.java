/*
 * Handles the two buttons of a message dialog for PlayControlFragment: cancel only dismisses it,
 * while confirm dismisses it and then opens a fixed web address through an ACTION_VIEW intent
 * started from the fragment.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.net.Uri;

import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class AirableDialogListener implements MessageDialogActionListener {
    final PlayControlFragment owner;
    final MessageDialog dialog;

    AirableDialogListener(PlayControlFragment fragment, MessageDialog messageDialog) {
        this.owner = fragment;
        this.dialog = messageDialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        this.dialog.dismiss();
        // The dialog is dismissed before the activity starts, so it is already gone when the user
        // comes back.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://dzr.fm/airable"));
        this.owner.startActivity(intent);
    }
}
