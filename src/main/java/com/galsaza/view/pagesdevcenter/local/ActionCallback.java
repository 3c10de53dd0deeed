/*
 * Callback that hands one MusicListItem result to the implementer through onResult.
 */
package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.music.MusicListItem;

public interface ActionCallback {
    void onResult(MusicListItem musicListItem);
}
