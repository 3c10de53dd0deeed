/*
 * Hides the loading message on the fragment's activity. Sign-out confirmation schedules it 20
 * seconds later, so the message goes away even without a logout reply.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.galsaza.app.WAApplication;

final class DismissLoadingTask implements Runnable {
    private AlexaVoiceFragment fragment;

    DismissLoadingTask(AlexaVoiceFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
