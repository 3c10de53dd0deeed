/*
 * Runs on the genre fragment's handler once a page of stations arrives. It ends the load-more
 * state of the pull layout, appends the stations to the list for tab 1 or tab 2, redraws the
 * shared adapter and clears the wait message.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.app.WAApplication;

import java.util.List;

final class AppendItemsTask implements Runnable {
    final PagedLoadCallbackImpl owner;
    final int position;
    final List items;

    AppendItemsTask(PagedLoadCallbackImpl owner, int position, List items) {
        this.owner = owner;
        this.position = position;
        this.items = items;
    }

    @Override
    public final void run() {
        owner.owner.pullRefreshLayout.loadmoreCompleted();
        // A position other than 1 or 2 appends nothing, but the list is still redrawn and the
        // message cleared.
        if (position == 1) {
            owner.owner.tabOneItems.addAll(items);
        } else if (position == 2) {
            owner.owner.tabTwoItems.addAll(items);
        }
        owner.owner.adapter.notifyDataSetChanged();
        WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    }
}
