/*
 * Callback pair for QingTing requests that yield media items: the list on success, onError on
 * failure.
 */
package com.galsaza.action.qingting;

import java.util.List;

import com.galsaza.model.playlist2.MediaItemBase;

public interface ChannelListListener {
    void onListLoaded(List<MediaItemBase> list);
    void onError();
}
