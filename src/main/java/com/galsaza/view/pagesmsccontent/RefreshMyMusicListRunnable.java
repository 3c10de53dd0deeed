package com.galsaza.view.pagesmsccontent;

import java.util.List;

import com.galsaza.adapter.MyMusicSongAdapter;

/**
 * Replaces the adapter's items with a given list, redraws the list, refreshes the play state and
 * then calls onItemsRefreshed. When the fragment has no adapter, the list is dropped.
 */
final class RefreshMyMusicListRunnable implements Runnable {
    final MyMusicFragment fragment;
    final List items;

    RefreshMyMusicListRunnable(MyMusicFragment fragment, List items) {
        super();
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        MyMusicSongAdapter adapter = this.fragment.getAdapter();
        if(adapter != null) {
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
            this.fragment.refreshPlayState();
            MyMusicFragment.onItemsRefreshed(this.fragment);
        }
    }
}
