/*
 * Receives parsed AlbumInfo lists; onPagedSuccess adds a page count, and onFailure carries no
 * error.
 */
package com.galsaza.action;

import java.util.List;

import com.galsaza.model.AlbumInfo;

public interface SongListResultCallback {
    void onSuccess(List<AlbumInfo> list);
    void onPagedSuccess(List<AlbumInfo> list, int pages);
    void onFailure();
}
