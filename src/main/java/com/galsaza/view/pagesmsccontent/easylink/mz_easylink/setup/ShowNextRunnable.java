/*
 * Reveals the next button with its standard label on the link-configuration screen. StateHandler
 * posts it one second after a successful link, and it reaches the fragment through the handler's
 * outer field.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.MusicMecca.R;

final class ShowNextRunnable implements Runnable {
    final StateHandler outer;

    public final void run() {
        LinkConfigFragment.showNextButton(outer.outer.rootView);
        LinkConfigFragment.setNextText(outer.outer.rootView, outer.outer.getString(R.string.global_next));
    }

    ShowNextRunnable(StateHandler handler) {
        this.outer = handler;
    }
}
