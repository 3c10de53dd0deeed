/*
 * Creates the shared StateBus once, during class initialization, for StateBus.getInstance to
 * return.
 */
package com.galsaza.model.data.state;

final class StateBusHolder {
	public static StateBus INSTANCE = new StateBus((byte) 0);
}
