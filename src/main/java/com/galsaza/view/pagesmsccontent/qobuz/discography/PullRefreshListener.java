/*
 * Triggered when the discography grid is pulled from its end; it sets the fragment's offset to the
 * number of albums held, hides the empty panel, shows a loading message and fetches that page
 * through the shared ResultCallback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

import android.widget.GridView;

import com.pulltorefresh.library.view.PullToRefreshListener;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class PullRefreshListener
        implements PullToRefreshListener<GridView> {
    final DiscographyDetailFragment fragment;

    PullRefreshListener(DiscographyDetailFragment discographydetailfragment) {

        fragment = discographydetailfragment;

    }

    // Loads the next page, starting after the albums already shown
    @Override
    public final void onRefresh() {
        // With a null list the previous offset is kept; for example 20 held albums make the next
        // fetch start at 20.
        if (fragment.items != null)
            fragment.offset = fragment.items.size();
        fragment.setEmptyVisible(false);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
        CatalogJsonParser.fetchArtistAlbums(fragment.discography.lyricsId, "albums", fragment.offset, fragment.listener);
    }
}
