package com.galsaza.view.pagesmsccontent.detail;

import com.galsaza.action.douban.SongSelectListener;

/**
 * Stores the chosen item's stationId as selectedId, then opens its context menu.
 */
final class SelectListener implements SongSelectListener {

    final DoubanFragment owner;

    SelectListener(DoubanFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onSongSelected(org.teleal.cling.support.c.a.b.d.SourceItemDouban item) {
        owner.selectedId = item.stationId;
        DoubanFragment.showItemMenu(owner, item);
    }
}
