/*
 * Runnable posted 5000 ms after the USB queue browse starts; it hides the wait message unless a
 * result or failure has already removed it.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.app.WAApplication;

final class ReloadRunnable implements Runnable {
    final MyMusicDetailFragment fragment;

    ReloadRunnable(MyMusicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
