/*
 * Receives a finished ActionInvocation through onResult, or a failure with no cause.
 */
package com.galsaza.service;

public interface ActionCallback {

    public abstract void onFailure();

    public abstract void onResult(org.teleal.cling.model.action.ActionInvocation result);
}
