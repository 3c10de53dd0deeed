/*
 * Posted 20 seconds after the Rhapsody query starts, it hides the loading dialog so the dialog
 * does not stay up if no answer arrives.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

final class RhapsodyTimeoutTask implements Runnable {
    final MusicMenuFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    RhapsodyTimeoutTask(MusicMenuFragment fragment) {
        this.fragment = fragment;
    }
}
