/*
 * Empty final class with no members.
 */
package com.galsaza.utils.threebounceview;

public final class ThreeBounceConstants {
}
