/*
 * Artist record with a name, an id and a genre category.
 */
package com.galsaza.model.rhapsody;

public final class Artist {
    public String name = null;
    public String id = null;
    public Category genre = null;


}
