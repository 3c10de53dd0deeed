/*
 * Receives the album list for the current item. Success and failure each increment the shared
 * counter sTabIndex. On success the list, minus the entry that matches the current album, is
 * stored in albumItems. If that load is the last to report, it hides the message and runs
 * updateEmptyState. A failure is finished by ListFinishRunnable on the handler.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class ListLoadCallback implements ListCallback
{
    final RadioPodcastDetailFragment fragment;
    
    ListLoadCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure() {
        ++RadioPodcastDetailFragment.sTabIndex;
        // Without a handler, the message is hidden directly and updateEmptyState is not called.
        if (this.fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        }
        else {
            this.fragment.handler.post((Runnable)new ListFinishRunnable(this));
        }
    }
    
    @Override
    public void onSuccess(final String s, final int n, final List<TidalMediaItem> list) {
        ++RadioPodcastDetailFragment.sTabIndex;
        if (this.fragment.handler != null) {
            // A null list skips the filter and is stored in albumItems as null.
            if (list != null) {
                // drop the item currently shown from its own album list
                for (int i = 0; i < list.size(); ++i) {
                    final TidalMediaItem e = list.get(i);
                    // albumId is overwritten from songId on every item visited up to the match. Items
                    // after the match keep their old albumId.
                    e.albumId = e.songId;
                    // Only the first match is removed. The break also stops the index loop right
                    // after remove has shifted later items down.
                    if (e.albumId == this.fragment.item.albumId) {
                        list.remove(e);
                        break;
                    }
                }
            }
            this.fragment.albumItems = list;
            if (RadioPodcastDetailFragment.sTabIndex >= RadioPodcastDetailFragment.sTabType) {
                WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
                this.fragment.updateEmptyState();
            }
        }
    }
}
