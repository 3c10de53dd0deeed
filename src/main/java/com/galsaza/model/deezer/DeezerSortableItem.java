/*
 * Id and name pair ordered by lowercased name, so Rock and rock compare equal; comparing with
 * another type throws ClassCastException.
 */
package com.galsaza.model.deezer;

public final class DeezerSortableItem implements Comparable {
    public String id;
    public String name;

    @Override
    public final int compareTo(final Object other) {
        DeezerSortableItem another = (DeezerSortableItem) other;
        return name.toLowerCase()
                .compareTo(another.name.toLowerCase());
    }
}
