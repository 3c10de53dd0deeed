/*
 * Posted by ListLoadCallback after a failed album load. It hides the message and calls
 * updateEmptyState only when trackAdapter exists and sTabIndex has reached sTabType; otherwise it
 * does nothing.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

final class ListFinishRunnable implements Runnable
{
    final ListLoadCallback callback;
    
    ListFinishRunnable(final ListLoadCallback callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (this.callback.fragment.trackAdapter != null && RadioPodcastDetailFragment.sTabIndex >= RadioPodcastDetailFragment.sTabType) {
            WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
            this.callback.fragment.updateEmptyState();
        }
    }
}
