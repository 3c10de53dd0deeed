package com.galsaza.view.pagesmsccontent.listloader;

import com.galsaza.view.dialog.MoreMenuDialog;
import com.galsaza.view.dialog.MoreMenuListener;

/**
 * Click listener for the search more-menu dialog.
 * Each option dismisses the dialog if it is showing and then forwards
 * the click to the outer {@link SearchFragment}.
 */
final class ConfirmDialogListener implements MoreMenuListener {
    final SearchFragment fragment;

    @Override
    public final void onMusicManageClick() {
        // menuPopup is read without a null check, so it must exist before any option can be
        // clicked.
        final MoreMenuDialog menuPopup = this.fragment.menuPopup;
        // The forwarded action runs whether or not the dialog was showing.
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        this.fragment.openRecentList();
    }

    @Override
    public final void onPresetManageClick() {
        final MoreMenuDialog menuPopup = this.fragment.menuPopup;
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        this.fragment.showResultsMenu();
    }

    ConfirmDialogListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }
}
