/*
 * Posted 20 seconds after the Douban lookup starts, it hides the wait dialog so the dialog does
 * not stay up if no result arrives.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

final class DoubanTimeoutTask implements Runnable {
    final MusicMenuFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    DoubanTimeoutTask(MusicMenuFragment fragment) {
        this.fragment = fragment;
    }
}
