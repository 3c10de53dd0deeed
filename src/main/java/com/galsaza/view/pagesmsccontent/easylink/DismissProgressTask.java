/*
 * Hides the wait message that LanguageChooseFragment shows, posted as a 10000 ms timeout when the
 * language fetch starts.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import com.galsaza.app.WAApplication;

final class DismissProgressTask implements Runnable {
    final LanguageChooseFragment fragment;
    DismissProgressTask(LanguageChooseFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
