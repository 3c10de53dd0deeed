/*
 * A single global boolean, starting false, that any code can read or set.
 */
package com.galsaza.action.rhapsody;

public final class RequestFlags {

	public static boolean inProgress = false;

}
