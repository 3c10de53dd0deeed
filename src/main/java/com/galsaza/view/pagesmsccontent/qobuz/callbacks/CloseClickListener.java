/*
 * Click handler that finishes the activity hosting the PlaylistAddFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {
    final PlaylistAddFragment screen;

    CloseClickListener(PlaylistAddFragment screen1) {
        super();
        screen = screen1;
    }

    @Override
    public final void onClick(View v) {
        // Precondition: the fragment is attached, since getActivity() is used without a null
        // check.
        screen.getActivity().finish();
    }
}
