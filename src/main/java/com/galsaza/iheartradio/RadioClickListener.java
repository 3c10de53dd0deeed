/*
 * Handles a click on a RadioAdapter row's more button by passing the position captured at bind
 * time to the adapter's current listener. Does nothing when no listener is set.
 */
package com.galsaza.iheartradio;

import android.view.View;

final class RadioClickListener implements View.OnClickListener
{
    final RadioAdapter adapter;
    int position;

    public RadioClickListener(final RadioAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(final View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
