/*
 * Handles list results for four tabs, chosen by the fragment's tabIndex: 0 playlists, 1 artists, 2
 * albums, 3 tracks. A success whose type matches the current tab stores the items in the matching
 * fragment field and shows them. A result of any other type is dropped. A failure posts a task to
 * the fragment's handler that reshows that tab's stored list or sets the empty state. On tab 0 the
 * received user playlists are merged with the playlistItems already on the fragment.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TidalTabListener implements ListCallback {
    final TidalMyMusicFragment fragment;

    TidalTabListener(TidalMyMusicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Each branch needs the handler to post its task. Without one, tabs 1 to 3 call
     * showMessageOnUi directly and tab 0 does nothing.
     */
    @Override
    public final void onFailure() {
        if (this.fragment.tabIndex == 0) {
            if (this.fragment.handler != null) {
                this.fragment.handler.post(new PlaylistsFallbackTask(this));
            }
        } else if (this.fragment.tabIndex == 1) {
            if (this.fragment.handler != null) {
                this.fragment.handler.post(new ArtistsShowTask(this));
            } else {
                WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
            }
        } else if (this.fragment.tabIndex == 2) {
            if (this.fragment.handler != null) {
                this.fragment.handler.post(new AlbumsShowTask(this));
            } else {
                WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
            }
        } else if (this.fragment.tabIndex == 3) {
            if (this.fragment.handler != null) {
                this.fragment.handler.post(new TracksShowTask(this));
            } else {
                WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
            }
        }

    }

    @Override
    public final void onSuccess(String type, int total, List<TidalMediaItem> items) {
        if (this.fragment.tabIndex == 0) {
            if (type.equals("playlists")) {
                // The empty state is set only when both the new user playlists and the stored
                // playlistItems are empty; e.g. 0 new items with 4 stored still shows those 4.
                if ((items == null || items.size() <= 0) && (this.fragment.playlistItems == null || this.fragment.playlistItems.size() <= 0)) {
                    this.fragment.setEmptyState(true);
                } else {
                    this.fragment.setEmptyState(false);
                    // Assigned even when null or empty, which replaces user playlists stored by an
                    // earlier call.
                    this.fragment.userPlaylistItems = items;
                    // User playlists go ahead of playlistItems in the merged list.
                    List mergedItems = new ArrayList<>();
                    if (this.fragment.userPlaylistItems != null) {
                        mergedItems.addAll(this.fragment.userPlaylistItems);
                    }

                    if (this.fragment.playlistItems != null) {
                        mergedItems.addAll(this.fragment.playlistItems);
                    }

                    this.fragment.showList(mergedItems);
                }
            }
        } else if (this.fragment.tabIndex == 1) {
            if (type.equals("artists")) {
                WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
                // An empty or null result keeps the artists already shown. The empty state is set
                // only when no artists were stored before.
                if (items != null && items.size() > 0) {
                    this.fragment.setEmptyState(false);
                    this.fragment.artistItems = items;
                    this.fragment.showList(this.fragment.artistItems);
                } else if (this.fragment.artistItems == null || this.fragment.artistItems.size() <= 0) {
                    this.fragment.setEmptyState(true);
                }
            }
        } else if (this.fragment.tabIndex == 2) {
            if (type.equals("albums")) {
                WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
                // Same rule as the artists tab: an empty result leaves earlier albums in place.
                if (items != null && items.size() > 0) {
                    this.fragment.setEmptyState(false);
                    this.fragment.albumItems = items;
                    this.fragment.showList(this.fragment.albumItems);
                } else if (this.fragment.albumItems == null || this.fragment.albumItems.size() <= 0) {
                    this.fragment.setEmptyState(true);
                }
            }
        } else if (this.fragment.tabIndex == 3 && type.equals("tracks")) {
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
            // As on tabs 1 and 2, an empty result leaves earlier tracks and the header image
            // unchanged.
            if (items != null && items.size() > 0) {
                this.fragment.setEmptyState(false);
                this.fragment.trackItems = items;
                if (this.fragment.trackItems != null && this.fragment.trackItems.size() > 0) {
                    // The first track's cover becomes the header image before the list is
                    // displayed.
                    this.fragment.loadHeaderImage(this.fragment.trackItems.get(0).albumArtUri);
                }

                this.fragment.showList(this.fragment.trackItems);
            } else if (this.fragment.trackItems == null || this.fragment.trackItems.size() <= 0) {
                this.fragment.setEmptyState(true);
            }
        }

    }
}
