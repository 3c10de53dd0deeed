/*
 * Holds the TfCardMusicFragment it was created for as a SongListListener, and adds no behaviour of
 * its own beyond keeping that reference.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.songlist.SongListListener;

final class AdapterListener implements SongListListener {
    final TfCardMusicFragment fragment;

    AdapterListener(TfCardMusicFragment fragment) {
        this.fragment = fragment;
    }
}
