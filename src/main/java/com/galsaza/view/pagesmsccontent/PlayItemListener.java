package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.OnMoreClickListener;
import com.galsaza.adapter.MyMusicSongAdapter;
import com.galsaza.service.QueueUtils;

/**
 * Plays the fragment's song list, starting from the tapped position. The source item is labelled
 * with the fragment title, has an empty search URL and is marked as not radio. After handing the
 * adapter's items to QueueUtils, it expands the bottom panel when the host is a
 * MusicContentPagersActivity. With no adapter, the click is ignored.
 */
final class PlayItemListener implements OnMoreClickListener {
    final MyMusicFragment fragment;

    @Override
    public final void onMoreClick(int position) {
        MyMusicSongAdapter adapter = this.fragment.getAdapter();
        if(adapter != null) {
            org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            item.name = this.fragment.title;
            item.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD_SEARCH;
            item.searchUrl = "";
            item.radio = false;
            QueueUtils.playQueueFrom(item, adapter.getItems(), position, new Object[0]);
            FragmentActivity activity = this.fragment.getActivity();
            if(activity != null && activity instanceof MusicContentPagersActivity) {
                BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)activity, true);
            }
        }

    }

    PlayItemListener(MyMusicFragment fragment) {
        this.fragment = fragment;
    }
}
