/*
 * Serializable width and height pair, both zero until set.
 */
package com.galsaza.model.m;

import java.io.Serializable;

public final class IntPair implements Serializable {
	public int width = 0;
	public int height = 0;
}
