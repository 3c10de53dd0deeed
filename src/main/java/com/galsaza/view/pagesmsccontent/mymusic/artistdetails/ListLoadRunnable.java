/*
 * Shows the artist detail fragment's song list in its list adapter and toggles the empty view to
 * match.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class ListLoadRunnable implements Runnable {

    final ArtistDetailFragment fragment;
    final MusicFolderListAdapter adapter;

    ListLoadRunnable(ArtistDetailFragment artistdetailfragment, MusicFolderListAdapter musicfolderlistadapter) {
        this.fragment = artistdetailfragment;
        this.adapter = musicfolderlistadapter;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        // songList is read when the runnable runs, not when it is built, so the adapter gets
        // whatever list the fragment holds at that moment.
        List<AlbumInfo> list = this.fragment.songList;
        this.adapter.setMode(0);
        this.adapter.setItems(list);
        this.adapter.notifyDataSetChanged();
        this.adapter.setScrolling(false);
        this.fragment.refreshLayout.loadmoreCompleted();
        // The list goes to the adapter even when it is null. Only the empty-view choice checks for
        // null, and it treats null like an empty list.
        if (list != null && list.size() > 0) {
            this.fragment.showEmptyView(false);
        } else {
            this.fragment.showEmptyView(true);
        }
    }
}
