/*
 * Runnable for the fragment's handler that calls showMessageOnUi with false and a null message for
 * the fragment's current activity.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

final class DismissDialogRunnable implements Runnable
{
    final RadioPodcastDetailFragment fragment;
    
    DismissDialogRunnable(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
