/*
 * Holds a song list and a source name that starts as local. The songs field is volatile, which
 * covers replacing the list, not changes inside it.
 */
package com.galsaza.utils;

import com.galsaza.model.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public final class SourceHolder {
    private volatile List<AlbumInfo> songs = new ArrayList<>();
    private String sourceName = "local";

    public SourceHolder() {
        sourceName = "local";
    }
}
