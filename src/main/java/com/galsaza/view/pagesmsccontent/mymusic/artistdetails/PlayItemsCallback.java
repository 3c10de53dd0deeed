package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.OnFolderMoreButtonClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

/**
 * A row tap here starts playback of the whole list from the tapped row.
 */
final class PlayItemsCallback implements OnFolderMoreButtonClickListener {

    final ArtistDetailFragment fragment;

    PlayItemsCallback(ArtistDetailFragment artistdetailfragment) {
        this.fragment = artistdetailfragment;
    }

    @Override
    public void onMoreClick(int row, List<AlbumInfo> list) {
        ArtistDetailFragment artistdetailfragment = this.fragment;
        // Queue the whole list starting at the clicked row and expand the player.
        org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        item.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        item.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
        item.searchUrl = "";
        item.radio = false;
        // row must be a valid index into list.
        QueueUtils.playQueueFrom(item, list, row, new Object[0]);
        // The host activity must be a MusicContentPagersActivity, or this cast throws
        // ClassCastException.
        BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) artistdetailfragment.getActivity(), true);
    }
}
