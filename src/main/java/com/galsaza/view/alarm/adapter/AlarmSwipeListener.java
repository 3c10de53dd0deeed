/*
 * Swipe listener added once per alarm row. While the row is swiped open, the layout's child at
 * index 1 and all its descendants are disabled, and closing the row enables them again.
 */
package com.galsaza.view.alarm.adapter;

import com.views.view.swipelayout.SwipeLayout;
import com.views.view.swipelayout.SwipeListenerAdapter;

final class AlarmSwipeListener extends SwipeListenerAdapter {
    final AlarmListAdapter adapter;

    @Override
    public void onClose(SwipeLayout layout) {
        super.onClose(layout);
        adapter.setViewsEnabled(layout.getChildAt(1), true);
    }

    @Override
    public void onOpen(SwipeLayout layout) {
        super.onOpen(layout);
        adapter.setViewsEnabled(layout.getChildAt(1), false);
    }

    AlarmSwipeListener(AlarmListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
