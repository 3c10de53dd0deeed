package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;
import android.widget.AbsListView;

final class HeaderScrollListener implements AbsListView.OnScrollListener {
    final SingerSongsFragment songsFragment;

    HeaderScrollListener(SingerSongsFragment songsFragment) {
        this.songsFragment = songsFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // The list carries the pull header, the banner and the in-list tab bar. Once the banner has
        // scrolled off, the pinned tabLayout is shown in place of the tab bar.
        if (firstVisibleItem >= 2) {
            songsFragment.tabLayout.setVisibility(View.VISIBLE);
        } else {
            songsFragment.tabLayout.setVisibility(View.GONE);
        }
    }
}
