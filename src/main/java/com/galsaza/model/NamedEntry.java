/*
 * Pairs a title and an index with an optional AlbumInfo target, which stays null until setTarget
 * is called.
 */
package com.galsaza.model;

public final class NamedEntry {

    public int index;
    public String title;
    private AlbumInfo target = null;

    public NamedEntry(String title, int index) {
        this.title = title;
        this.index = index;
    }

    public final AlbumInfo getTarget() {
        return target;
    }

    public final void setTarget(AlbumInfo target) {
        this.target = target;
    }
}
