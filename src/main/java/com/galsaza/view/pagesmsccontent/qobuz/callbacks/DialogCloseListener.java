/*
 * Dialog action callback that finishes the activity of the PlaylistAddFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.ActionCallback;

final class DialogCloseListener implements ActionCallback {
    final PlaylistAddFragment screen;

    DialogCloseListener(PlaylistAddFragment screen1) {
        super();
        screen = screen1;
    }

    @Override
    public final void onAction() {
        // Assumes the fragment is attached; getActivity() is not checked for null.
        screen.getActivity().finish();
    }
}
