/*
 * Forwards a more-button tap to the adapter's more callback, passing the bound position and the
 * adapter's items list as read at click time; without a callback it does nothing.
 */
package com.galsaza.adapter.search;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {

    final AnchorDetailAdapter adapter;
    final int position;

    MoreClickListener(AnchorDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View ve) {
        if (adapter.moreClickListener != null) {
            adapter.moreClickListener.onMoreClick(position, adapter.items);
        }
    }
}
