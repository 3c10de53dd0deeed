/*
 * Handles a tap on a search result according to the fragment's searchType. 0 opens an
 * AlbumTrackFragment built from the tapped album, and 1 opens an AnchorDetailFragment for the
 * tapped anchor; both go into the R.id.vfrag container through FragmentNavigator. 2 converts the
 * whole result list to AlbumInfo items and either plays them from the tapped position or, in alarm
 * mode, passes them to selectAlarmSource. Any other searchType does nothing.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Category;
import com.galsaza.adapter.search.OnResultClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ximalaya.XimalayaTrack;
import com.galsaza.model.ximalaya.convert.XimalayaAlbumInfo;
import com.galsaza.model.ximalaya.convert.XimalayaAnchorInfo;
import com.galsaza.model.ximalaya.convert.XimalayaConverter;
import com.galsaza.model.ximalaya.convert.XimalayaObject;
import com.galsaza.model.ximalaya.convert.XimalayaTrackInfo;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

final class ItemClickListener implements OnResultClickListener {
    final XmlySearchFragment owner;

    @Override
    public void onResultClick(int position, List<XimalayaObject> items) {
        if (owner.searchType == 0) {
            AlbumTrackFragment p = new AlbumTrackFragment();

            // The item at position must be a XimalayaAlbumInfo with a numeric id, or the cast or
            // parseInt throws.
            XimalayaAlbumInfo album = (XimalayaAlbumInfo) items.get(position);
            // The track only serves to describe the album: it carries the title, the large cover,
            // the nickname as both artist and creator, and the parsed album id.
            XimalayaTrack xi  = new XimalayaTrack();
            xi.album = album.title;
            xi.albumArtUri = album.coverLarge;
            xi.artist = album.nickname;
            xi.creator = xi.artist;
            xi.title = album.title;
            xi.sourceType = "Ximalaya";
            xi.albumId = Integer.parseInt(album.id);
            p.album = xi;
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, p, true);
            owner.getActivity();
        } else     // 主播详情

        if (owner.searchType == 1) {
            // setAnchor is called before the fragment is added, because its initViews and
            // requestData read the anchor.
            AnchorDetailFragment f = new AnchorDetailFragment();

            XimalayaAnchorInfo category = (XimalayaAnchorInfo) items.get(position);
            Category         s        = new Category();
            // uid must be a decimal integer string, or parseInt throws NumberFormatException.
            s.id = Integer.parseInt(category.uid);
            s.name = category.nickname;
            f.setAnchor(s);
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, f, true);
            owner.getActivity();
        } else // ---------------------------------track------------------------------
        {
            if (owner.searchType == 2) {
                org.teleal.cling.support.c.a.b.d.SourceItemBase source = new org.teleal.cling.support.c.a.b.d.SourceItemBase();

                String       sname = owner.keyword;
                source.name = sname;
                source.source = "Ximalaya";
                // searchUrl starts empty and is replaced by the fragment's requestId only in alarm
                // mode.
                source.searchUrl = "";
                source.radio = false;
                List<AlbumInfo> medias = new ArrayList<AlbumInfo>();
                int  size   = items.size();
                for (int i = 0; i < size; i++) {
                    // Every item must be a XimalayaTrackInfo or the cast throws
                    // ClassCastException; null items are skipped.
                    XimalayaTrackInfo track = (XimalayaTrackInfo) items.get(i);

                    if (track != null) {
                        AlbumInfo item = XimalayaConverter.toMediaItem(track);
                        medias.add(item);
                    }
                }
                if (owner.alarmMode) // 播放电台
                {
                    source.searchUrl = owner.requestId;
                    AlbumInfo media = medias.get(position);
                    // In alarm mode the source is named after the tapped track's title, not after
                    // the search keyword.
                    source.name = media.title;
                    // lastPlayIndex is one-based: tapping position 0 stores "1".
                    source.lastPlayIndex = "" + (position + 1);
                    owner.selectAlarmSource(source, medias);
                } else {
                    // Plays the whole converted list starting at the tapped zero-based position,
                    // then updates the pager activity.
                    QueueUtils.playQueueFrom(source, medias, position, new Object[0]);
                    owner.updatePagersActivity();
                }

            }
        }
    }

    ItemClickListener(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
