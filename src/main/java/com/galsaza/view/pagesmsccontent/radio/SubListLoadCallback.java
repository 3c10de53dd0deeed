/*
 * Receives the related tracks for the current item. Both outcomes increment the shared sTabIndex.
 * On success the list is stored in relatedItems, and the load that finishes last hides the message
 * and runs updateEmptyState. A failure goes through SubListFinishRunnable, or just hides the
 * message when there is no handler.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class SubListLoadCallback implements ListCallback
{
    final RadioPodcastDetailFragment fragment;
    
    SubListLoadCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure() {
        ++RadioPodcastDetailFragment.sTabIndex;
        if (this.fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        }
        else {
            this.fragment.handler.post((Runnable)new SubListFinishRunnable(this));
        }
    }
    
    @Override
    public void onSuccess(final String s, final int n, final List<TidalMediaItem> relatedItems) {
        ++RadioPodcastDetailFragment.sTabIndex;
        if (this.fragment.handler != null) {
            // The list is only stored here; ListVisibilityRunnable later puts it into
            // trackAdapter.
            this.fragment.relatedItems = relatedItems;
            if (RadioPodcastDetailFragment.sTabIndex >= RadioPodcastDetailFragment.sTabType) {
                WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
                this.fragment.updateEmptyState();
            }
        }
    }
}
