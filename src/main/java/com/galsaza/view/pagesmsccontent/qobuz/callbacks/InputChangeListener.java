/*
 * Receives each change of the input text together with the confirm button and takes no action on
 * either.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import android.widget.Button;

import com.galsaza.view.dialog.TextChangeListener;

final class InputChangeListener implements TextChangeListener {
    final PlaylistAddFragment screen;

    InputChangeListener(PlaylistAddFragment screen1) {
        super();
        screen = screen1;
    }

    @Override
    public final void onInputChanged(CharSequence s, Button confirm) {
    }
}
