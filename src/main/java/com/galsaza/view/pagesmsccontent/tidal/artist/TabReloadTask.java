/*
 * Hands a list of items to the fragment's current tab. Tabs 1 and 2 go to updateTrackList, tabs 0
 * and 3 go to refreshAdapter, and any other tabIndex does nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import java.util.List;

final class TabReloadTask implements Runnable {
    final TidalMyMusicFragment fragment;
    final List items;

    TabReloadTask(TidalMyMusicFragment fragment, List items) {
        super();
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        // tabIndex is read when the task runs, not when it is built, so the items go to whichever
        // tab is current at that moment.
        if(this.fragment.tabIndex != 1 && this.fragment.tabIndex != 2) {
            if(this.fragment.tabIndex == 0 || this.fragment.tabIndex == 3) {
                this.fragment.refreshAdapter(this.fragment.tabIndex, this.items);
            }
        } else {
            this.fragment.updateTrackList(this.fragment.tabIndex, this.items);
        }

    }
}
