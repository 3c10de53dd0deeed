/*
 * Holds two mutable static timeouts of 30,000 ms each.
 */
package com.galsaza.view.pagesmsccontent.easylink;

public final class LinkTimeouts {
    public static long scanTimeout = 30 * 1000L;
    public static long connectTimeout = 30 * 1000L;
}
