/*
 * Callback with one method, onAction, taking no arguments and returning nothing.
 */
package com.galsaza.view.dialog;

public interface ActionCallback {
    void onAction();
}
