/*
 * Routes a tap in the Qingting search results by the owner's current tab and the item's type. On
 * tab 0, a PlaybackItem is queued alone as radio, a SimpleItem opens AlbumDetailFragment and a
 * ChannelItem opens AlbumInfoFragment. Tab 1 queues the item as one radio programme and tab 2
 * opens AlbumDetailFragment. Tab 3 fetches the programme through QingtingApi and opens
 * AlbumInfoFragment from ItemDetailCallback when it arrives. Nothing happens while the owner has
 * no search adapter.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.AccessTokenManager;
import com.galsaza.action.qingting.QingtingApi;
import com.galsaza.listing.adapter.OnNiItemClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.playlist2.ChannelItem;
import com.galsaza.model.playlist2.MediaItemBase;
import com.galsaza.model.playlist2.PlaybackItem;
import com.galsaza.model.playlist2.SimpleItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.Arrays;
import java.util.List;

final class ItemClickHandler implements OnNiItemClickListener {
    final QingtingSearchFragment owner;

    ItemClickHandler(QingtingSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position, List<MediaItemBase> items) {
        if (this.owner.getSearchAdapter() != null) {
            // position indexes the list passed in with the click.
            MediaItemBase item = items.get(position);
            if (this.owner.currentTab == 0) {
                if ((item instanceof PlaybackItem)) {
                    this.owner.showLoadingWithTimeout();
                    AlbumInfo albumInfo = PlaybackItem.toModel((PlaybackItem) item);
                    org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                    source.name = "Qingtingfm";
                    source.source = "Qingtingfm";
                    source.searchUrl = "";
                    source.radio = true;
                    // A one-element queue that starts at index 0, with an empty search URL.
                    QueueUtils.playQueueFrom(source, Arrays.asList(new AlbumInfo[] {albumInfo}), 0, new Object[0]);
                } else {
                    if ((item instanceof SimpleItem)) {
                        AlbumDetailFragment detailFragment = new AlbumDetailFragment();
                        // The channel is set before the fragment is added, because
                        // AlbumDetailFragment reads it when its view is created.
                        detailFragment.setChannel(item);
                        FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, detailFragment, true);
                        this.owner.getActivity();
                    } else {
                        if ((item instanceof ChannelItem)) {
                            AlbumInfoFragment infoFragment = new AlbumInfoFragment();
                            infoFragment.setAlbum(item);
                            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, infoFragment, true);
                            this.owner.getActivity();
                        }
                    }
                }
            } else {
                if (this.owner.currentTab == 1) {
                    this.owner.showLoadingWithTimeout();
                    // Tab 1 casts without an instanceof check, so every item on that tab must be a
                    // PlaybackItem or the cast throws.
                    AlbumInfo albumInfo = PlaybackItem.toModel((PlaybackItem) item);
                    org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
                    source.name = "Qingtingfm";
                    source.source = "Qingtingfm";
                    source.searchUrl = "";
                    source.radio = true;
                    QueueUtils.playQueueFrom(source, Arrays.asList(new AlbumInfo[] {albumInfo}), 0, new Object[0]);
                } else {
                    if (this.owner.currentTab == 2) {
                        AlbumDetailFragment detailFragment = new AlbumDetailFragment();
                        detailFragment.setChannel(item);
                        FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, detailFragment, true);
                        this.owner.getActivity();
                    } else {
                        if (this.owner.currentTab == 3) {
                            long itemId = item.id;
                            AccessTokenManager.getInstance();
                            // The tapped item is captured in the callback, so the fragment opened
                            // later still gets it alongside the loaded programme.
                            QingtingApi.loadProgram(itemId, AccessTokenManager.loadToken().id, new ItemDetailCallback(this, item));
                        }
                    }
                }
            }
        }
    }
}
