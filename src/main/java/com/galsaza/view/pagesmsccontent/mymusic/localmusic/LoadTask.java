/*
 * Runs on a worker thread to load the next page of tracks, merge it with the rows already shown,
 * and sort them. It fills the pinyin cache before sorting so the comparator finds names there,
 * stores the list in the fragment's items, then posts UpdateListRunnable to apply it on the
 * handler's thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;
import org.dalradex.AudioLibrary;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class LoadTask implements Runnable {
    final LocalPhoneMusicFragment owner;

    LoadTask(LocalPhoneMusicFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        this.owner.pager.exact = true;
        Collection<AlbumInfo> queryTracks = AudioLibrary.queryTracks(this.owner.pager);
        // A non-empty adapter list is copied and the copy appended to, so earlier pages stay;
        // otherwise a new list starts.
        List<AlbumInfo> items = this.owner.adapter.getItems();
        if (items == null || items.size() <= 0) {
            items = new ArrayList<>();
        } else {
            items = new ArrayList<>(items);
        }
        if (queryTracks != null) {
            items.addAll(queryTracks);
            this.owner.cacheDisplayNames(queryTracks);
        }
        Collections.sort(items, new LocalPhoneNameComparator(this.owner));
        this.owner.items = items;
        // Only a non-empty page advances page, so an empty result asks for the same page again
        // next time.
        if (queryTracks != null && queryTracks.size() > 0) {
            this.owner.pager.page++;
        }
        this.owner.adapter.setScrolling(false);
        this.owner.handler.post(new UpdateListRunnable(this.owner));
    }
}
