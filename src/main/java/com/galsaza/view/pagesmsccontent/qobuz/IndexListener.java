/*
 * Handles a slide menu pick by sending its index as an empty message to the fragment's handler,
 * then calling onMenuItemClick with the same index.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.adapter3.SlideMenuCallback;

/**
 *
 * 索引向导
 */
final class IndexListener implements SlideMenuCallback {

    final QobuzMainFragment fragment;

    IndexListener(final QobuzMainFragment qobuzmainfragment) {
        fragment = qobuzmainfragment;
    }

    /**
     * 自动滚动
     * @param i index
     */
    @Override
    public final void onSlideMenuClick(final int i) {
        fragment.handler.sendEmptyMessage(i);
        fragment.onMenuItemClick(i);
    }
}
