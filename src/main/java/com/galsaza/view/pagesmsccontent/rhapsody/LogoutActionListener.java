/*
 * Handles the two buttons of the logout confirmation dialog. Cancel only closes it; confirm flags
 * the request as in progress, shows a progress toast, calls UserManager with an ExitActionListener
 * for the fragment's source, and closes the dialog.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.RequestFlags;
import com.galsaza.action.rhapsody.UserManager;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class LogoutActionListener implements MessageDialogActionListener {
    private final MusicListFragment fragment;

    LogoutActionListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        fragment.logoutDialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        // MusicListFragment.dismissDialogs reads and clears this flag, and skips its logged-out
        // notice once when it is set.
        RequestFlags.inProgress = true;
        fragment.showLoadingToast(fragment.resources.getString(R.string.logging_out) + "...", 10000L);
        UserManager.getInstance().login(fragment.sourceName, "Rhapsody", new ExitActionListener(fragment));
        fragment.logoutDialog.dismiss();
    }
}
