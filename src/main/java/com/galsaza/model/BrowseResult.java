/*
 * Pairs a SourceItemBase with the AlbumInfo list it yields; the no-argument constructor leaves
 * both fields null.
 */
package com.galsaza.model;

import java.util.List;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

/**
 * Browse歌曲信息实例
 *
 *
 */
public final class BrowseResult {
    public SourceItemBase objectClass;
    public List<AlbumInfo> items;

    public BrowseResult() {
    }

    public BrowseResult(SourceItemBase objectClass, List<AlbumInfo> items) {
        this.objectClass = objectClass;
        this.items = items;
    }
}
