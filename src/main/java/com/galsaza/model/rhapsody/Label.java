/*
 * Record label name with its url, both null until set.
 */
package com.galsaza.model.rhapsody;

public final class Label {
    public String name = null;
    public String url = null;

}
