/*
 * Empty interface with no members; only the passthrough callbacks' owner fields use it.
 */
package com.galsaza.action;

public interface CallbackOwner {
}
