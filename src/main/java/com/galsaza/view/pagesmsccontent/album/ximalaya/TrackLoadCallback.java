/*
 * Delivers album-detail results to an AlbumTrackFragment. Each outcome posts its work to the
 * fragment's handler. That work clears loading so the next requestTracks can proceed, dismisses
 * the wait message and ends the pull-up load. onSuccess converts each non-null track, appends it
 * to tracks and rebinds the adapter, while onError rebinds what is already loaded. With no tracks,
 * both disable play and preset and show the empty state.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.action.ximalaya.search.SearchCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.ximalaya.convert.XimalayaConverter;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;
import com.galsaza.model.ximalaya.convert.XimalayaTrackInfo;

import java.util.ArrayList;
import java.util.List;

final class TrackLoadCallback implements SearchCallback
{
    final AlbumTrackFragment owner;

    TrackLoadCallback(AlbumTrackFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public void onError()
    {
        // With a null handler the result is dropped and loading stays true, so later requestTracks
        // calls return early.
        if (owner.handler != null)
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    owner.loading = false;
                    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
                    owner.finishLoadMore();

                    // A failed page keeps earlier pages on screen and only rechecks the play
                    // button.
                    if (owner.tracks != null && owner.tracks.size() > 0) {
                        owner.showEmptyState(false);
                        owner.adapter.setItems(owner.tracks);
                        owner.adapter.notifyDataSetChanged();

                        owner.refreshPlayState();

                    } else {
                        owner.playButton.setEnabled(false);
                        owner.presetButton.setEnabled(false);
                        owner.showEmptyState(true);
                    }
                }
            });
    }

    @Override
    public void onSuccess(final XimalayaResultPage page)
    {
        if (owner.handler != null)
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    owner.loading = false;
                    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);

                    // Any item sets hasMore. For example, a page of 50 sets it true and an empty
                    // page sets it false.
                    if (page.items != null && page.items.size() > 0) {
                        owner.hasMore = true;
                    } else {
                        owner.hasMore = false;
                    }
                    owner.finishLoadMore();

                    int len = page.items != null ? page.items.size() : 0;
                    List<AlbumInfo> items = new ArrayList<>();

                    for (int i = 0; i < len; i++) {
                        // Each item is cast to XimalayaTrackInfo, and null entries are skipped.
                        XimalayaTrackInfo track = (XimalayaTrackInfo) page.items.get(i);
                        if (track != null) {
                            items.add(XimalayaConverter.toMediaItem(track));
                        }
                    }

                    // New items are appended, so items then refers to tracks itself and pages
                    // accumulate: two pages of 50 give 100 rows.
                    if(owner.tracks != null){
                        owner.tracks.addAll(items);
                        items = owner.tracks;
                    }

                    if (items != null && items.size() > 0) {
                        owner.showEmptyState(false);
                    } else {
                        owner.playButton.setEnabled(false);
                        owner.presetButton.setEnabled(false);
                        owner.showEmptyState(true);
                    }

                    // Changes tracks only when it was null, and then only this page's items are
                    // kept.
                    owner.tracks = items;
                    owner.adapter.setItems(owner.tracks);
                    owner.adapter.notifyDataSetChanged();

                    // Rechecks the play button against the newly bound items.
                    owner.refreshPlayState();

                }
            });
    }
}
