/*
 * Reports a tap on a WhatsNewAdapter cell to the adapter's listener, passing the position captured
 * at bind time; the listener is read when the cell is tapped, and null means nothing happens.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final class WhatsNewClickListener implements View.OnClickListener {

    // FIELDS
    final WhatsNewAdapter adapter;
    final int            position;

    // CONSTRUCTOR
    WhatsNewClickListener(WhatsNewAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    // INHERITS
    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
