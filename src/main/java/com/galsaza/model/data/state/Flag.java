/*
 * Wraps one mutable boolean, false at start, which StateEvent carries as its state.
 */
package com.galsaza.model.data.state;

public final class Flag {
	public boolean value = false;
}
