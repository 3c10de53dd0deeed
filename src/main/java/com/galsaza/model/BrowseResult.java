package com.galsaza.model;

import java.util.List;

import org.teleal.cling.support.c.a.b.d.a_2;

/**
 * Browse歌曲信息实例
 *
 *
 */
public final class BrowseResult {
    public a_2 objectClass;
    public List<AlbumInfo> items;

    public BrowseResult() {
    }

    /**
     * Keeps the given references; the list is not copied.
     */
    public BrowseResult(a_2 objectClass, List<AlbumInfo> items) {
        this.objectClass = objectClass;
        this.items = items;
    }
}
