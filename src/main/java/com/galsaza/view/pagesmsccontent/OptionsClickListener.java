/*
 * Turns a tap on a row of the default options popup into an action on the owning fragment. It
 * dispatches on the row's type code, not its position, so rows that loadOptions gave type -1 fall
 * through to the empty default and do nothing, and so do types 1 and 2. Types 0, 3, 4, 5, 8 and 9
 * call straight into the fragment. Types 6 and 7 open an artist or album page for the song at the
 * popup's selectedIndex, or start a search whose callback takes over when no usable id is on the
 * song.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceStatus;
import com.galsaza.action.MusicSearchApi;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.track.TrackInfo;
import com.galsaza.view.dialog.OptionSelectListener;
import com.galsaza.view.pagesmsccontent.listloader.album.AlbumListFragment;
import com.galsaza.view.pagesmsccontent.listpage.SingerSongsFragment;
import com.galsaza.view.pagesmsccontent.tidal.artist.ArtistDetailFragment;
import com.galsaza.view.pagesmsccontent.tidal.artist.TidalTracksFragment;

import java.util.List;

final class OptionsClickListener implements OptionSelectListener {
    
    final SongOptionsFragment owner;
    
    OptionsClickListener(SongOptionsFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onOptionSelected(int position, List<DeviceStatus> items) {
        // position indexes the options list the popup hands over; the song itself is read
        // separately from the popup's own items and selectedIndex.
        switch (items.get(position).type) {
        case 0:
            owner.saveToFavorites();
            break;
        case 3:
            owner.addToCollection();
            break;
        case 4:
            owner.addToPlaylist();
            break;
        case 5:
            owner.appendToQueue();
            break;
        case 6:
            // Nothing happens for an inactive fragment: no page is added and no search is started.
            if(owner.isActive()) {
                AlbumInfo song = owner.optionsDialog.items.get(owner.optionsDialog.selectedIndex);
                // Tidal songs open the Tidal artist page, which gets the artist name and singerId
                // packed into PlaybackInfo's streamUrl and durationMs fields.
                if(song.sourceType.equals("Tidal")) {
                    ArtistDetailFragment frag = new ArtistDetailFragment();
                    PlaybackInfo info = new PlaybackInfo();
                    info.streamUrl = song.artist;
                    info.durationMs = song.singerId;
                    frag.setArtist(info, "artists");
                    FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, frag, true);
                    owner.getActivity();
                    owner.optionsDialog.dismiss();
                } else {
                    // When singerId is 0, the artist name is searched for instead (page 1), and
                    // the popup is left open behind a wait message until SingerSearchCallback
                    // handles the result.
                    if (song.singerId != 0) {
                        // TrackInfo fields serve as carriers here: duration holds the singer id,
                        // title the artist name and artist the album art URI.
                        TrackInfo tmp = new TrackInfo();
                        tmp.duration = song.singerId;
                        tmp.title = song.artist;
                        tmp.artist = song.albumArtUri;
                        
                        SingerSongsFragment frag = new SingerSongsFragment();
                        frag.setSong(tmp);
                        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, frag, true);
                        owner.getActivity();
                        owner.optionsDialog.dismiss();
                    } else {
                        WAApplication.instance.showMessageOnUi(owner.getActivity(), true,
                                owner.getString(R.string.pleasewait));
                        MusicSearchApi.searchSongsOrSingers(song.artist, 1, new SingerSearchCallback(owner, song));
                    }
                }
            }
            break;
        case 7:
            if(owner.isActive()) {
                AlbumInfo sourceSong = owner.optionsDialog.items.get(owner.optionsDialog.selectedIndex);
                if(sourceSong.sourceType.equals("Tidal")) {
                    // Tidal albums open a tracks page built from the song as converted by
                    // TidalMediaItem.fromGenericItem.
                    TidalTracksFragment frag = new TidalTracksFragment();
                    frag.setTrackSource(TidalMediaItem.fromGenericItem(sourceSong), 
                            "albums", false, true);
                    FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, frag, true);
                    owner.getActivity();
                    owner.optionsDialog.dismiss();
                } else {
                    // Only a positive albumId builds the album page directly, with a request path
                    // ending in the id, so albumId 42 gives a path ending in /song/album/42. Zero
                    // or negative ids fall back to a search on the album name, handled by
                    // AlbumSearchCallback.
                    if (sourceSong.albumId > 0) {
                        AlbumListFragment frag = new AlbumListFragment();
                        frag.setCurrentItem(sourceSong, true, String.format("http://api.dongting.com/song/album/%s",
                                sourceSong.albumId + ""));
                        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, frag, true);
                        owner.getActivity();
                        owner.optionsDialog.dismiss();
                    } else {
                        WAApplication.instance.showMessageOnUi(owner.getActivity(), true,
                                owner.getString(R.string.pleasewait));
                        MusicSearchApi.searchAlbums(sourceSong.album, 1, new AlbumSearchCallback(owner, sourceSong));
                    }
                }
            }
            break;
        case 8:
            owner.onOptionEightSelected();
            break;
        case 9:
            owner.onOptionNineSelected();
            break;
        default:
        }
    }
    
}
