package com.galsaza.view.pagesmsccontent;

import android.widget.ListAdapter;

/**
 * Reselects currentItem. The second argument is false only when the list adapter has more than one
 * entry. It is true when the adapter is empty, single or absent.
 */
final class AdapterCheckRunnable implements Runnable {
    final MyMusicFragment fragment;

    AdapterCheckRunnable(MyMusicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ListAdapter adapter = this.fragment.listView.getAdapter();
        if(adapter != null && adapter.getCount() > 1) {
            this.fragment.setCurrentItem(this.fragment.currentItem, false, this.fragment.sourceKey);
        } else {
            this.fragment.setCurrentItem(this.fragment.currentItem, true, this.fragment.sourceKey);
        }
    }
}
