/*
 * Receives whether a Douban login request succeeded or failed.
 */
package com.galsaza.action.douban;

public interface LoginListener {
    void onSuccess();

    void onFailure();
}
