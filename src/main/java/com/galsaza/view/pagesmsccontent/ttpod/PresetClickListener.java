/*
 * Opens the fragment's items dialog for the songs now listed. It packs into an ActivityContext the
 * activity, the content view, the request URL for the current page with size 50, the current page
 * and the total page count. It also adds the channel's large picture URL, the song list, the
 * channel name with its suffix, the source name, and a tag made of the trimmed channel name plus
 * ActivityContext.buildTimestampTag().
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class PresetClickListener implements android.view.View.OnClickListener {
    final TtpodChannelFragment fragment;

    PresetClickListener(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityContext context;
        List<AlbumInfo> songs;
        // Nothing happens when the adapter is null or its list is null or empty.
        if (fragment.adapter != null && (songs = fragment.adapter.getSongs()) != null && songs.size() > 0) {
            context = new ActivityContext();
            String searc = String.format("http://api.dongting.com/channel/channel/%s/songs?size=%s&page=%s", fragment.channel.id, 50, fragment.page);
            context.activity = fragment.getActivity();
            context.view = fragment.contentView;
            context.lastTime = 0L;
            context.description = searc;
            context.name = fragment.channel.name + "_#~ttdt";
            context.state = fragment.page;
            context.flags = fragment.totalPages;
            context.tag = fragment.channel.largePicUrl;
            context.songs = songs;
            context.extraA = fragment.channel.name.trim() + ActivityContext.buildTimestampTag();
            context.extraB = org.teleal.cling.support.c.a.f.SourceNames.TTPOD;
            context.selected = false;
            fragment.showItemsDialog(context);

        }
    }
}
