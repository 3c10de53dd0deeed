/*
 * Delivers one SourceItemPandora through onResult, or a failure with no cause.
 */
package com.galsaza.service;

public interface PlaylistCallback {

    public abstract void onFailure();

    public abstract void onResult(org.teleal.cling.support.c.a.b.d.SourceItemPandora sourceitempandora);
}
