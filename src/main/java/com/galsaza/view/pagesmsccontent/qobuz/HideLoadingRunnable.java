/*
 * Clears the loading message for the main fragment's activity when run, using the same
 * false-and-null call the other callbacks here use.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.app.WAApplication;

/**
 * 隐藏Loading
 *
 */
final class HideLoadingRunnable implements Runnable {

    final QobuzMainFragment fragment;

    HideLoadingRunnable(QobuzMainFragment qobuzmainfragment) {
        fragment = qobuzmainfragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
