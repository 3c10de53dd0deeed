/*
 * Pair of a key and its display text, used as a result header.
 */
package com.galsaza.model.deezer;

public final class DeezerText {
    public String key = "";
    public String text = "";
}
