/*
 * Handles a tap on a search result row according to the search fragment's current tab. On tab 0 it
 * queues the list as phone music from the tapped row and expands the bottom player. On tabs 1 and
 * 2 it pushes a detail fragment for the tapped entry into the vfrag container. Any other tab index
 * does nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.MusicMecca.R;
import com.galsaza.musicfolder.OnRowClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.List;

final class SearchResultClickHandler implements OnRowClickListener {

    final SearchFragment fragment;

    SearchResultClickHandler(SearchFragment searchfragment) {
        this.fragment = searchfragment;
    }

    @Override
    public void onRowClick(int row, List<AlbumInfo> list) {
        if (this.fragment.currentTab == 0) {
            // Songs tab: queue the whole list starting at the clicked row and expand the player.
            org.teleal.cling.support.c.a.b.d.SourceItemBase item = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
            item.name = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
            item.source = org.teleal.cling.support.c.a.f.SourceNames.PHONE_MUSIC;
            item.searchUrl = "";
            item.radio = false;
            QueueUtils.playQueueFrom(item, list, row, new Object[0]);
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) this.fragment.getActivity(), true);
        } else if (this.fragment.currentTab == 1) {
            ArtistDetailsFragment artistdetailsfragment = new ArtistDetailsFragment();
            // list.get(row) throws IndexOutOfBoundsException when row falls outside the list. The
            // singer tab titles the new fragment with the row's artist.
            artistdetailsfragment.setTitle(list.get(row).artist);
            // Both detail tabs add into the same vfrag container and pass the same true flag to
            // FragmentNavigator.addFragment.
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, artistdetailsfragment, true);
            this.fragment.getActivity();
        } else if (this.fragment.currentTab == 2) {
            ArtistDetailFragment artistdetailfragment = new ArtistDetailFragment();
            // The special tab passes the row's album, not its artist, to setArtistName.
            artistdetailfragment.setArtistName(list.get(row).album);
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, artistdetailfragment, true);
            this.fragment.getActivity();
        }
    }
}
