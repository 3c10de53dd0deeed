/*
 * Row-tap handler, installed by onActivityCreated through setRowClickListener. It builds a
 * phone-music source description and asks QueueUtils to play the tapped list starting at position
 * i, then expands the bottom player panel.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.OnFolderMoreButtonClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

/**
 * A row tap plays the whole displayed list, starting at the tapped position.
 */
final class ArtistPlayListener
    implements OnFolderMoreButtonClickListener
{

    final ArtistDetailsFragment fragment;

    ArtistPlayListener(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }

    @Override
    public final void onMoreClick(int i, List<AlbumInfo> list)
    {
        // Marks the queue as local phone music: name and source are the same constant, with no
        // search URL and radio off.
        org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        source.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        source.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        source.searchUrl = "";
        source.radio = false;
        QueueUtils.playQueueFrom(source, list, i, new Object[0]);
        // The activity must be a MusicContentPagersActivity, or this cast throws
        // ClassCastException.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity)fragment.getActivity(), true);
    }
}
