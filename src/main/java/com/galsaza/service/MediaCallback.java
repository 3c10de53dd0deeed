/*
 * Delivers one SourceItemDouban through onResult, or a failure with no cause.
 */
package com.galsaza.service;

import org.teleal.cling.support.c.a.b.d.SourceItemDouban;

public interface MediaCallback {

    public abstract void onFailure();

    public abstract void onResult(SourceItemDouban sourceitemdouban);
}
