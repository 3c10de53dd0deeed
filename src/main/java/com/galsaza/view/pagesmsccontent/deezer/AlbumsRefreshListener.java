/*
 * Handles a pull on the album grid by requesting the next page of entries, or by just ending the
 * pull when there is none.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.GridView;

import com.pulltorefresh.library.view.t;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.view.alarm.TextUtils2;

final class AlbumsRefreshListener implements t<GridView> {
    final DeezerAlbumGridFragment owner;

    @Override
    public final void onRefresh() {
        // With no next-page URL, only the indicator is stopped, posted through the handler, so a
        // pull on the last page ends quietly.
        if (owner.album == null || owner.album.page == null || owner.album.page.next == null || TextUtils2.StringUtils.isEmpty(owner.album.page.next.url)) {
            owner.handler.post(new RefreshCompleteRunnable(owner));
            return;
        }

        if (owner.albumCallback == null) {
            owner.albumCallback = new AlbumEntriesCallback(owner);
        }
        // albumId holds the next URL, so retries in AlbumEntriesCallback re-request this same
        // page.
        owner.albumId = owner.album.page.next.url;
        // append is true, so the result is added to the existing list instead of replacing it.
        DeezerClient.requestItemAsync(owner.albumId, true, owner.albumCallback);
    }

    AlbumsRefreshListener(DeezerAlbumGridFragment albumGridFragment) {
        owner = albumGridFragment;
    }
}
