/*
 * Opens the song options menu for a track search result. It converts every non-null item to an
 * AlbumInfo and passes that list and the tapped position to showSongs. It then sets which options
 * are enabled and shows the menu anchored on the list view.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.adapter.search.OnResultMoreClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ximalaya.convert.XimalayaConverter;
import com.galsaza.model.ximalaya.convert.XimalayaObject;
import com.galsaza.model.ximalaya.convert.XimalayaTrackInfo;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.ArrayList;
import java.util.List;

final class ModelListCallback implements OnResultMoreClickListener {
    final XmlySearchFragment owner;

    @Override
    public void onResultMoreClick(int position, List<XimalayaObject> items) {
        List<AlbumInfo> remoteMedias = new ArrayList<AlbumInfo>();
        int             size         = items.size();
        for (int i = 0; i < size; i++) {
            // Each item must be a XimalayaTrackInfo, or the cast throws ClassCastException.
            XimalayaTrackInfo track = (XimalayaTrackInfo) items.get(i);
            if (track != null) {
                AlbumInfo item = XimalayaConverter.toMediaItem(track);
                remoteMedias.add(item);
            }
        }
        // The search fragment is used through its SongOptionsFragment type, which provides
        // showSongs, isActive and optionItems.
        SongOptionsFragment f = owner;
        f.showSongs(remoteMedias, position);
        owner.setSaveEnabled(false);
        owner.updateFavoriteOption();
        owner.setArtistsEnabled(true);
        if (f.isActive()) {
            // Makes the fifth option item visible only while the fragment is active; optionItems
            // needs at least five entries here.
            f.optionItems.get(4).visible = true;
        }
        owner.setAlbumsEnabled(false);
        owner.setArtistsEnabled(false);
        owner.updateAppendOption();
        owner.showOptions(owner.listView);
    }

    ModelListCallback(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
