/*
 * Click listener for a row's more button. It passes the row position and the adapter's items list,
 * read at click time, to the adapter's listener, and does nothing when no listener is set.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
    final RadioListAdapter adapter;
    final int position;

    MoreClickListener(RadioListAdapter listAdapter, int i) {
        adapter = listAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, adapter.items);
        }
    }
}
