/*
 * Click handler for queue rows. Tapping row i asks QueueUtils to advance to index i with that
 * song's sourceType, then expands the bottom player panel. The activity must be a
 * MusicContentPagersActivity, or the cast throws.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.PlayQueueItemListener;
import com.galsaza.service.QueueUtils;

final class QueueItemClickListener implements PlayQueueItemListener {
    QueueItemClickListener(PlayQueueFragment owner) {
    	this.owner = owner;
    }

    final PlayQueueFragment owner;
    
    @Override
    public final void onItemClick(int i) {
        QueueUtils.advanceQueue(owner.adapter.getSongs().get(i).sourceType, i);
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)owner.getActivity(), true);
    }
}
