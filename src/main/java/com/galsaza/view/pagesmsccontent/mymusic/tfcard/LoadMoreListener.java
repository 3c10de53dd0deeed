/*
 * Handles pull-from-end on UsbMediaListFragment. It advances currentPage and calls loadNextPage,
 * or disables pulling once currentPage has reached sortMode or sortMode is 0.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.widget.ListView;

import com.pulltorefresh.library.view.Mode;
import com.pulltorefresh.library.view.OnRefreshListener;
import com.pulltorefresh.library.view.PullToRefreshBase;

final class LoadMoreListener implements OnRefreshListener<ListView> {
    final UsbMediaListFragment fragment;

    LoadMoreListener(UsbMediaListFragment usbMediaListFragment) {
        this.fragment = usbMediaListFragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // With currentPage 2 and sortMode 3 the page becomes 3 and loads; the next pull finds 3 >=
        // 3 and disables the list.
        if (fragment.currentPage >= fragment.sortMode || fragment.sortMode == 0) {
            fragment.listView.setMode(Mode.DISABLED);
            return;
        }
        fragment.currentPage++;
        fragment.loadNextPage();
    }
}
