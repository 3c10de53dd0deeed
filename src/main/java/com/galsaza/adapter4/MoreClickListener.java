/*
 * More-button handler fixed to one position. It passes that position, along with the adapter's
 * items list read at tap time, to the more listener when one is set.
 */
package com.galsaza.adapter4;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
    final AnchorDetailAdapter adapter;
    final int position;

    MoreClickListener(AnchorDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.moreClickListener != null) {
            adapter.moreClickListener.onMoreClick(position, adapter.items);
        }
    }
}
