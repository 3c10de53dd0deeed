/*
 * Handler-thread half of LoadTask: it takes the list the worker stored in items, shows it in mode
 * 0, ends the load-more gesture and updates the empty box.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;

import java.util.List;

final class UpdateListRunnable implements Runnable {
    final LocalPhoneMusicFragment owner;

    UpdateListRunnable(LocalPhoneMusicFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        List<AlbumInfo> list = this.owner.items;
        this.owner.adapter.setMode(0);
        this.owner.adapter.setItems(list);
        this.owner.adapter.notifyDataSetChanged();
        this.owner.adapter.setScrolling(false);
        this.owner.refreshLayout.loadmoreCompleted();
        // An empty list keeps the loading text; any rows switch it to the empty message.
        if (list == null || list.size() <= 0) {
            this.owner.setLoading(true);
        } else {
            this.owner.setLoading(false);
        }
    }
}
