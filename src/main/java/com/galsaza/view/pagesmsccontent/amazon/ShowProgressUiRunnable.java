/*
 * Posted to the UI thread by ShowProgressRunnable. It reaches the fragment through that owner and
 * makes image3 visible if it exists.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

final class ShowProgressUiRunnable implements Runnable {
    ShowProgressUiRunnable(ShowProgressRunnable showProgressRunnable) {
        super();
        owner = showProgressRunnable;
    }

    @Override
    public final void run() {
        if (owner.fragment.image3 != null) {
            owner.fragment.image3.setVisibility(View.VISIBLE);
        }
    }

    final ShowProgressRunnable owner;
}
