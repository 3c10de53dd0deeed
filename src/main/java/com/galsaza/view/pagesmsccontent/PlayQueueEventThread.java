/*
 * Background thread that PlayQueueFragment.update starts for each observed event. It first waits
 * until BottomPlayFragment.isPanelExpandLocked is false. It then routes queue-change messages to
 * PlayQueueFragment.handlePlayQueueMessage and fragment-hide events to an adapter redraw on
 * handler2.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.PlayQueueMessage;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;

final class PlayQueueEventThread extends Thread {
	PlayQueueEventThread(PlayQueueFragment owner, Object event) {
		super();
		this.owner = owner;
		this.event = event;
	}

	final PlayQueueFragment owner;
	final Object event;
	
	@Override
	public final void run() {
        // Polls every 100 ms. An interrupt is only printed and the wait continues, so the thread
        // moves on only once the lock flag is false.
        while (BottomPlayFragment.isPanelExpandLocked) {
            try {
                sleep(100L);
            } catch(InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        }

        // Events come either as a MenuEvent whose payload is a PlayQueueMessage or as a bare
        // PlayQueueMessage. Any other object is ignored.
        if(event instanceof MenuEvent) {
            MenuEvent menuevent = (MenuEvent)event;
            EventType type = menuevent.getType();
            if(type == EventType.TYPE_PLAYQUEUE_CHANGED) {
                PlayQueueFragment.handlePlayQueueMessage(owner, (PlayQueueMessage)menuevent.getPayload());
            } else if(type == EventType.TYPE_FRAGMENT_HIDE) {
                // The redraw is posted to handler2 rather than run here on the background thread.
                // It is skipped if handler2 is null.
                if(owner.handler2 != null)
                    owner.handler2.post(new NotifyAdapterTask(owner));
            }
        } else if(event instanceof PlayQueueMessage) {
            PlayQueueFragment.handlePlayQueueMessage(owner, (PlayQueueMessage)event);
        }
    }
}
