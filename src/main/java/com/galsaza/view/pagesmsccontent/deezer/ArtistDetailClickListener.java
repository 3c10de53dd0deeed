/*
 * Single click handler for the artist page, shared by the back, more, mix, and three see-all
 * buttons. It tells them apart by comparing the clicked view with the fragment's button fields, so
 * those fields must already be set by setupViews. Each branch either pops the back stack, opens
 * the options menu, starts playback, or pushes a list fragment for one section item stored by
 * applyArtistDetail.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.util.StringUtils;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Arrays;
import java.util.List;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class ArtistDetailClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // Identity comparison, so a view that matches none of the branches does nothing.
        if(view == fragment.btn_GlobalHeaderBack)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            // Either the activity or its manager can be absent once the fragment is detached, so
            // both are checked before popping.
            if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if(view == fragment.btn_GlobalHeaderMore)
        {
            // The options menu opens only for an artist with at least one child. Otherwise the
            // click does nothing.
            if(fragment.artist != null && fragment.artist.children != null && fragment.artist.children.size() != 0)
            {
                // The whole artist is wrapped as one song entry at index 0, so the menu acts on
                // the artist.
                fragment.showSongs(Arrays.asList(new AlbumInfo[] {
                    DeezerSong.fromItem(fragment.artist)
                }), 0);
                fragment.updateMenuFlags(fragment.artist.children);
                // Passes false with entries 5, 6 and 7. TopTrackMoreListener passes true for the
                // same ids.
                fragment.setMenuItemsShown(false, new int[] {
                    5, 6, 7
                });
                if(fragment.artist != null && fragment.artist.children != null && fragment.artist.children.size() != 0)
                {
                    boolean flag = false;
                    // Scans every child without stopping early. For example, children with ids
                    // "x.favorite.remove" and "y.share" set the flag from the first one, and the
                    // match ignores case.
                    for(int i = 0; i < fragment.artist.children.size(); i++)
                    {
                        DeezerItem deezeritem = fragment.artist.children.get(i);
                        if(deezeritem.id.toLowerCase().contains("favorite.insert") || deezeritem.id.toLowerCase().contains("favorite.remove"))
                            flag = true;
                    }

                    // The favorite state is fetched by the artist's subtitle only when a favorite
                    // action exists and the subtitle is not empty.
                    if(flag && !StringUtils.isEmpty(fragment.artist.subtitle))
                    {
                        // Sets selectedIndex to -2 before the asynchronous check, which receives
                        // the artist captured at this moment.
                        fragment.selectedIndex = -2;
                        DeezerClient.requestItem(fragment.artist.subtitle, new ArtistFavoriteChecker(fragment, fragment.artist));
                    }
                }
                fragment.showOptions(fragment.contentView);
            }
        } else
        if(view == fragment.artistMixButton)
        {
            if(fragment.artistMixItem != null)
            {
                // Playback source built from the artist title, with the mix item's subtitle as its
                // search URL.
                SourceItemBase sourceitembase = new SourceItemBase();
                sourceitembase.name = fragment.artist.title;
                sourceitembase.source = "Deezer";
                sourceitembase.searchUrl = fragment.artistMixItem.subtitle;
                // The queue holds one new AlbumInfo and starts at index 0.
                List list = Arrays.asList(new AlbumInfo[] {
                    new AlbumInfo()
                });
                QueueUtils.playQueueFrom(sourceitembase, list, 0);
                fragment.showLoading();
            }
        } else
        if(view == fragment.tracksButton)
        {
            // See-all for top tracks: a track list fragment with its header enabled and the
            // uppercased title, fed the stored topTracksItem.
            DeezerTrackListFragment deezertracklistfragment = new DeezerTrackListFragment();
            deezertracklistfragment.enableHeader();
            String s = fragment.resources.getString(R.string.top_tracks).toUpperCase();
            if(s != null)
                deezertracklistfragment.titleText = s;
            // topTracksItem is whatever applyArtistDetail last stored, and it is null before any
            // detail has been applied.
            deezertracklistfragment.setItem(fragment.topTracksItem);
            TrackListFragment.pushFragment(fragment.getActivity(), deezertracklistfragment);
        } else
        if(view == fragment.albumsButton)
        {
            DeezerAlbumGridFragment albumGridFragment = new DeezerAlbumGridFragment();
            albumGridFragment.showHeader();
            String albumsTitle = fragment.resources.getString(R.string.Albums).toUpperCase();
            if(albumsTitle != null)
                albumGridFragment.titleText = albumsTitle;
            // albumsItem comes from the same applyArtistDetail pass as the other section items.
            albumGridFragment.setAlbum(fragment.albumsItem);
            TrackListFragment.pushFragment(fragment.getActivity(), albumGridFragment);
        } else
        if(view == fragment.artistsButton)
        {
            DeezerArtistListFragment deezerartistlistfragment = new DeezerArtistListFragment();
            deezerartistlistfragment.enableHeader();
            String similarTitle = fragment.resources.getString(R.string.similar_artists).toUpperCase();
            if(similarTitle != null)
                deezerartistlistfragment.title = similarTitle;
            // Similar artists use the related item. This title goes to the field named title,
            // while the other two fragments use titleText.
            deezerartistlistfragment.setArtist(fragment.artistsItem);
            TrackListFragment.pushFragment(fragment.getActivity(), deezerartistlistfragment);
            return;
        }
    }

    final ArtistDetailFragment fragment;

    ArtistDetailClickListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
