/*
 * Delivers a QueueContextItem, or a failure whose Throwable may be null.
 */
package com.galsaza.service;

public interface QueueCallback {

    public abstract void onFailure(Throwable throwable);

    public abstract void onResult(org.teleal.cling.support.c.a.b.a.QueueContextItem sourceitemlisting);
}
