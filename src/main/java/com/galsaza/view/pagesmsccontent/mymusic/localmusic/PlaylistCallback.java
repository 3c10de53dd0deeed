package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.musicfolder.OnFolderMoreButtonClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class PlaylistCallback
    implements OnFolderMoreButtonClickListener
{
    final ArtistDetailsFragment fragment;

    @Override
    public final void onMoreClick(int i, List<AlbumInfo> list)
    {
        // The same constant fills fields name and source, searchUrl is empty and radio is false.
        // Playback then queues the list starting at the tapped position i.
        org.teleal.cling.support.c.a.b.d.SourceItemBase sourceitembase = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        sourceitembase.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        sourceitembase.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        sourceitembase.searchUrl = "";
        sourceitembase.radio = false;
        QueueUtils.playQueueFrom(sourceitembase, list, i, new Object[0]);
        // The cast requires the host activity to be a MusicContentPagersActivity; any other host
        // throws ClassCastException.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)fragment.getActivity(), true);
    }

    PlaylistCallback(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }
}
