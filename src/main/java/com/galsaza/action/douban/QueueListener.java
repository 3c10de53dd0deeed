/*
 * Receives the loaded queue group, or notice that the fetch failed.
 */
package com.galsaza.action.douban;

public interface QueueListener {
    void onExpired();

    void onLoaded(org.teleal.cling.support.c.a.b.d.SourceItemGroup item);
}
