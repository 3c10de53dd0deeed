/*
 * Marker interface with no methods, used as the listener type that ChildMenuAdapter accepts.
 */
package com.galsaza.ui.localmenu;

public interface ChildCallback {
}
