/*
 * Runs the first load of the discography grid: albums already held are just redrawn through
 * UpdateListTask, otherwise a loading message is shown and the album fetch starts at the
 * fragment's current offset, with ResultCallback receiving the result.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class InitialLoadTask
        implements Runnable {
    final DiscographyDetailFragment fragment;

    InitialLoadTask(DiscographyDetailFragment discographydetailfragment) {

        fragment = discographydetailfragment;

    }

    @Override
    public final void run() {
        // A null or empty list means nothing was preset with setItems, so the fetch branch is
        // taken.
        if (fragment.items != null && fragment.items.size() > 0) {
            if (fragment.handler != null)
                fragment.handler.post(new UpdateListTask(fragment));
            return;
        } else {
            fragment.setEmptyVisible(false);
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
            CatalogJsonParser.fetchArtistAlbums(fragment.discography.lyricsId, "albums", fragment.offset, fragment.listener);
            return;
        }
    }
}
