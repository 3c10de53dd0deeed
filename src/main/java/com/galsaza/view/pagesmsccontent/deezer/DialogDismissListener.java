/*
 * Closes the MessageDialog that DeezerLoginFragment.showDialog attaches it to. That dialog cannot
 * be cancelled, so this click is the only way to close it.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

import com.galsaza.view.dialog.MessageDialog;

final class DialogDismissListener implements View.OnClickListener {
    final MessageDialog dialog;
    final DeezerLoginFragment fragment;

    DialogDismissListener(DeezerLoginFragment parent, MessageDialog messageDialog) {
        fragment = parent;
        dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
