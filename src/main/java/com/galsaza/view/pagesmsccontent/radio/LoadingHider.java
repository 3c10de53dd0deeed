/*
 * Runnable that hides the application's on-screen message for the fragment's current activity by
 * calling showMessageOnUi with false and no text.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

final class LoadingHider implements Runnable {
    final RadioPodcastDetailFragment fragment;

    LoadingHider(RadioPodcastDetailFragment detailFragment) {
        fragment = detailFragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
