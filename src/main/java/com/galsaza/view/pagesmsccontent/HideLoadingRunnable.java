/*
 * Hides the progress message of the fragment's activity; PullableFragment.hideLoadingDelayed posts
 * it with a one-second delay.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable
        implements Runnable {

    final PullableFragment fragment;

    HideLoadingRunnable(final PullableFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
