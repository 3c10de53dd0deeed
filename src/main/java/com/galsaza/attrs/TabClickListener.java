/*
 * Declares an empty final class with no fields or methods.
 */
package com.galsaza.attrs;

public final class TabClickListener {
}
