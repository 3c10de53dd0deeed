/*
 * Receives the result of QueueUtils.queryQueue started by PlayQueueFragment.refreshQueue. It posts
 * the matching UI task to the fragment's handler2: QueueLoadedTask for a non-empty track list,
 * QueueLoadFailedTask otherwise.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueCallback;

import java.util.List;

import org.teleal.cling.support.c.a.b.a.QueueContextItem;

final class QueueLoadCallback implements QueueCallback {
    QueueLoadCallback(PlayQueueFragment owner) {
    	this.owner = owner;
    }

    final PlayQueueFragment owner;
    
    @Override
    public final void onResult(final QueueContextItem response) {
        // Blocks the calling thread in 100 ms steps until BottomPlayFragment.isPanelExpandLocked
        // is false. Interrupts are only printed.
        while (BottomPlayFragment.isPanelExpandLocked) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        }
        List<AlbumInfo> list = response.tracks;
        // A null or empty track list is handled like a failure and leads to the empty-state view.
        if(list != null && list.size() > 0) {
            if(owner.handler2 != null)
                owner.handler2.post(new QueueLoadedTask(this, list, response));
            return;
        }
        if(owner.handler2 != null)
            owner.handler2.post(new QueueLoadFailedTask(this));
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // If handler2 is null, the failure is dropped and no view changes.
        if(owner.handler2 != null)
            owner.handler2.post(new QueueLoadFailedTask(this));
    }
    
}
