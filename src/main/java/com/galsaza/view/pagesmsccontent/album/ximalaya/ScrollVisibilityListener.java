/*
 * Shows the fragment's tabHostLayout once the list reports a scroll position past its first item,
 * and hides it again at position 0 or below. The other two scroll callbacks do nothing.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;
import android.widget.AbsListView;

import com.galsaza.adapter.ScrollStateListener;

final class ScrollVisibilityListener extends ScrollStateListener {
    final XmlySearchFragment owner;

    @Override
    public void onItemRevealed(AbsListView view, int itemNum) {
    }

    @Override
    public void onScrollStateChange(int state) {
    }

    @Override
    public void onScrollPosition(int itemNum) {
        if (itemNum > 0) {
            owner.tabHostLayout.setVisibility(View.VISIBLE);
        } else {
            owner.tabHostLayout.setVisibility(View.GONE);
        }
    }

    ScrollVisibilityListener(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
