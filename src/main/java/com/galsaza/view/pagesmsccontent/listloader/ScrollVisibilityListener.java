package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;
import android.widget.AbsListView;

import com.galsaza.adapter.ScrollStateListener;

/**
 * Scroll listener that shows/hides the tab host header based on scroll position.
 * The tab host is visible for a position above zero and hidden otherwise.
 */
final class ScrollVisibilityListener extends ScrollStateListener {
    final SearchFragment fragment;

    ScrollVisibilityListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll state and revealed items are ignored; only the scroll position drives visibility.
     */
    @Override
    public final void onScrollStateChange(final int n) {
    }

    @Override
    public final void onItemRevealed(final AbsListView absListView, final int n) {
    }

    @Override
    public final void onScrollPosition(final int n) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a position of zero or below hides the tab host.
        if (n > 0) {
            this.fragment.tabHostLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.fragment.tabHostLayout.setVisibility(View.GONE);
        }
    }
}
