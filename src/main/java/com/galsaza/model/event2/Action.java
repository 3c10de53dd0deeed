/*
 * Holds the name string that tells which kind of event occurred.
 */
package com.galsaza.model.event2;

public final class Action {
	public String name = "";
}
