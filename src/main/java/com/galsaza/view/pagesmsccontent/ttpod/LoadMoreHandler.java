/*
 * Plays the channel from the tapped row. It builds a source item named after the channel, with the
 * request URL of the page of 50 that holds that row, and passes it to QueueUtils.playQueueFrom
 * with the adapter's list and the row position. The bottom play panel is then expanded when the
 * host is a MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.support.v4.app.FragmentActivity;

import com.galsaza.adapter.SongClickListener;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

final class LoadMoreHandler implements SongClickListener {
    final TtpodChannelFragment fragment;

    LoadMoreHandler(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSongClick(int position) {
        FragmentActivity activity;
        // The page is worked out at 50 songs per page, so position 65 gives page 2. The size
        // parameter in the request is 50.
        int pageIndex = position / 50 + 1;
        org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        source.name = fragment.channel.name + "_#~ttdt";
        source.source = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
        source.searchUrl = String.format("http://api.dongting.com/channel/channel/%s/songs?size=%s&page=%s", fragment.channel.id, 50, pageIndex);
        source.radio = false;
        // The position indexes the adapter's whole list, which holds every page merged so far, so
        // the queue starts at the tapped song.
        QueueUtils.playQueueFrom(source, fragment.adapter.getSongs(), position);
        activity = fragment.getActivity();
        if (activity != null && activity instanceof MusicContentPagersActivity) {
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) activity, true);
        }
    }
}
