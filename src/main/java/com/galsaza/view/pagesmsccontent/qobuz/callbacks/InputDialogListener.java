/*
 * Listener for the new-playlist name dialog. Both buttons dismiss newPlaylistDialog, and a
 * confirmed name that is not blank moves on to showPrivacyOptions.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.TextInputDialogListener;

final class InputDialogListener implements TextInputDialogListener {
    final PlaylistAddFragment screen;

    InputDialogListener(PlaylistAddFragment screen1) {
        super();
        screen = screen1;
    }

    @Override
    public final void onCancel() {
        screen.newPlaylistDialog.dismiss();
    }

    @Override
    public final void onConfirm(String s) {
        // Dismissed before the check, so a blank name just closes the dialog and no playlist step
        // follows.
        screen.newPlaylistDialog.dismiss();
        if (!TextUtils2.StringUtils.isBlank(s)) {
            // The typed name is passed on as entered.
            PlaylistAddFragment.showPrivacyOptions(screen, s);
        }
    }
}
