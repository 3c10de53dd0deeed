/*
 * Pages TfCardMusicFragment on pull-from-end. currentTab picks the songs, albums or song-list tab.
 * The pull either raises that tab's page number and requests the page, or disables pulling once no
 * further page is expected.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.widget.ListView;

import com.pulltorefresh.library.view.Mode;
import com.pulltorefresh.library.view.OnRefreshListener;
import com.pulltorefresh.library.view.PullToRefreshBase;

final class PullRefreshListener implements OnRefreshListener<ListView> {
    final TfCardMusicFragment fragment;

    PullRefreshListener(TfCardMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (this.fragment.currentTab == 0) {
            // A page count of 0 also disables pulling. With songPage 1 and songPageCount 3 the
            // page becomes 2 and loadSongs requests page 2; at 3 of 3 the list switches to
            // DISABLED.
            if (this.fragment.songPage >= this.fragment.songPageCount || this.fragment.songPageCount == 0) {
                this.fragment.listView.setMode(Mode.DISABLED);
                return;
            }
            // The page is raised before the load because loadSongs reads songPage for its request.
            this.fragment.songPage++;
            TfCardMusicFragment.loadSongs(this.fragment);
        } else if (this.fragment.currentTab == 1) {
            if (this.fragment.albumPage >= this.fragment.albumPageCount || this.fragment.albumPage == 0) {
                this.fragment.listView.setMode(Mode.DISABLED);
                return;
            }
            this.fragment.albumPage++;
            TfCardMusicFragment.loadAlbums(this.fragment);
        } else if (this.fragment.currentTab == 2) {
            if (this.fragment.songListPage >= this.fragment.songListPageCount || this.fragment.songListPageCount == 0) {
                this.fragment.listView.setMode(Mode.DISABLED);
                return;
            }
            // Tab 2 pages with songListPage, but its rows come from the artist query made by
            // loadArtists.
            this.fragment.songListPage++;
            TfCardMusicFragment.loadArtists(this.fragment);
        }
    }
}
