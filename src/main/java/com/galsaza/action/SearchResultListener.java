package com.galsaza.action;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Results of a music search: the whole list, or one page of it with the page's sort order.
 */
public interface SearchResultListener {

    void onFailure();

    void onSuccess(List<AlbumInfo> list);

    void onPagedSuccess(List<AlbumInfo> list, int sortOrder);
}
