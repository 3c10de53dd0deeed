/*
 * A public final class with no fields or methods.
 */
package com.galsaza.action.rhapsody;

public final class EmptyHolder {
}
