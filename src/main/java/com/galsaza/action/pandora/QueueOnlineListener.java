/*
 * Receiver for PandoraQueueFetcher.fetchQueue, which gets either the loaded queue group or an
 * error with no detail.
 */
package com.galsaza.action.pandora;

public interface QueueOnlineListener {

     void onError();
     void onQueueLoaded(org.teleal.cling.support.c.a.b.d.SourceItemGroup sourceitemgroup);
}
