/*
 * A pair of notifications, onStart and onStop, that take no arguments and pass no result.
 */
package com.galsaza.service;

public interface CompletionCallback {

    public abstract void onStart();

    public abstract void onStop();
}
