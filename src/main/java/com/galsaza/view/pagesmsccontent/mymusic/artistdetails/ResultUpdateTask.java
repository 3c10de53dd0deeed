/*
 * Runnable that pushes a PhoneMusicFragment's singer list into its list adapter: it clears the
 * wait message, sets the adapter mode from the fragment's tab, hands over the items with sort
 * letters assigned, redraws, resumes image loading and ends the load-more state.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class ResultUpdateTask implements Runnable {
    ResultUpdateTask(PhoneMusicFragment fragment, MusicFolderDetailAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    final PhoneMusicFragment fragment;
    final MusicFolderDetailAdapter adapter;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        List items = this.fragment.singerList;
        this.adapter.setMode(this.fragment.tabType);
        this.adapter.setItems(PhoneMusicFragment.assignSortLetters(this.fragment, items));
        this.adapter.notifyDataSetChanged();
        this.adapter.setImageLoadPaused(false);
        this.fragment.refreshLayout.loadmoreCompleted();
        // A null or empty list shows the empty view; any items hide it.
        if (items != null && items.size() > 0) {
            this.fragment.showEmptyView(false);
        } else {
            this.fragment.showEmptyView(true);
        }
    }
}
