/*
 * Listener for a message dialog. Cancel only closes it, while confirm closes it and opens a fixed
 * web address with an ACTION_VIEW intent, leaving the choice of app to the system.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.net.Uri;

import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class OpenAirableDialogListener implements MessageDialogActionListener {

    final CreativePlayControlFragment fragment;
    final MessageDialog dialog;

    OpenAirableDialogListener(final CreativePlayControlFragment fragment, final MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://dzr.fm/airable");
        intent.setData(content_url);
        // The intent is started from the fragment, so the fragment must still be attached when the
        // user confirms.
        fragment.startActivity(intent);
    }
}
