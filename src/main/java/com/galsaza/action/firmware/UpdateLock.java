/*
 * Holds a private static volatile in-progress flag and declares nothing else.
 */
package com.galsaza.action.firmware;

public final class UpdateLock {

    private static volatile boolean inProgress = false;

}
