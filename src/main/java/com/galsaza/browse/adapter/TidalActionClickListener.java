/*
 * Sends a tap on the main list's action view to TidalMainAdapter's mainListener; onActionClick
 * takes no arguments, so every row's action reports the same event.
 */
package com.galsaza.browse.adapter;

import android.view.View;

final class TidalActionClickListener implements View.OnClickListener {

    // FIELDS
    final TidalMainAdapter adapter;
    final int              position;

    // CONSTRUCTOR
    TidalActionClickListener(TidalMainAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    // INHERITS
    @Override
    public final void onClick(View view) {
        // Read at click time; a null listener makes the tap do nothing.
        if (adapter.mainListener != null) {
            adapter.mainListener.onActionClick();
        }
    }
}
