/*
 * Collects the featured lists for the home fragment, one callback answer per list. Every answer,
 * success or failure, is counted in the static TidalHomeFragment.retryCount.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class ListCountCallback implements ListCallback {
    public final void onFailure() {
        TidalHomeFragment.retryCount++;
        // Failures are counted too, so a failed request still lets the counter reach
        // featuredCount. At that point a content refresh is posted to the handler.
        if (TidalHomeFragment.retryCount >= TidalHomeFragment.featuredCount && fragment.handler != null) {
            fragment.handler.post(() -> TidalHomeFragment.refreshContent(fragment));
        }
    }

    final TidalHomeFragment fragment;

    ListCountCallback(final TidalHomeFragment res) {
        super();
        this.fragment = res;
    }

    public final void onSuccess(final String codec, final int itemCount, final List<TidalMediaItem> items) {
        TidalHomeFragment.retryCount++;
        if (fragment.handler == null) {
            return;
        }
        // Items are stored by codec name. Any other codec is counted but not stored.
        if (codec.equals("playlists")) {
            this.fragment.playlists = items;
        } else if (codec.equals("albums")) {
            this.fragment.albums = items;
        } else if (codec.equals("tracks")) {
            this.fragment.tracks = items;
        }
        if (TidalHomeFragment.retryCount >= TidalHomeFragment.featuredCount)
            fragment.handler.post(() -> TidalHomeFragment.refreshContent(fragment));

    }
}
