/*
 * A final class with no members, so it adds no behavior.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.util;

public final class BtStatusHelper {
}
