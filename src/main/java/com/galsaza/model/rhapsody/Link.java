/*
 * A titled url, both fields null until set.
 */
package com.galsaza.model.rhapsody;

public final class Link {
    public String title = null;
    public String url = null;

}
