/*
 * Posted to the fragment's handler, it makes the showMessageOnUi call with false and null for the
 * fragment's activity and nothing else.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

final class DismissWaitRunnable implements Runnable
{
    final RadioPodcastDetailFragment fragment;
    
    DismissWaitRunnable(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
